/*
 * Stand-in for the app's server constants com.ss.android.config.ApiConstants (an outside
 * library, not served by the registry); the same stand-in host as com.ss.android.api.ApiConstants.
 */
package com.ss.android.config;

public final class ApiConstants {
    public static final String apiHost = com.ss.android.api.ApiConstants.HOST;

    private ApiConstants() {
    }
}

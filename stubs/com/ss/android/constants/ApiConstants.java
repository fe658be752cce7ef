/*
 * Stand-in for the app's server constants com.ss.android.constants.ApiConstants (an outside
 * library, not served by the registry); the same stand-in hosts as com.ss.android.api.ApiConstants.
 */
package com.ss.android.constants;

public final class ApiConstants {
    public static final String API_HOST = com.ss.android.api.ApiConstants.HOST;
    public static final String API_BASE_URL = API_HOST;
    public static final String BASE_URL = API_HOST;
    public static final String API_URL_PRE = API_HOST;
    public static final String VALUE_TIKTOK_BASE_URL_REC = "https://rec.app.example";

    private ApiConstants() {
    }
}

/*
 * Stand-in for the utility library com.bytedance.common.utility (not served by the registry).
 */
package com.bytedance.common.utility;

import android.content.Context;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** True when the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        return com.ss.android.common.util.NetworkUtils.isNetworkAvailable(context);
    }
}

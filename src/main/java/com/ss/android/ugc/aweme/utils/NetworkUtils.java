/*
 * Classifies the device's active connection from ConnectivityManager's network info as none,
 * Wi-Fi, mobile by generation, or plain mobile for everything else; isNetworkAvailable is any
 * answer but NONE. Each call asks the system afresh, so two calls can disagree.
 */
package com.ss.android.ugc.aweme.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/** The kind of connection the device has now. */
public final class NetworkUtils {
    public enum NetworkType { NONE, MOBILE, MOBILE_2G, MOBILE_3G, MOBILE_4G, WIFI }

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) { return getNetworkType(context) != NetworkType.NONE; }

    @SuppressWarnings("deprecation")
    public static NetworkType getNetworkType(Context context) {
        // A null context or no connectivity service gives NONE rather than throwing.
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as NONE, so isNetworkAvailable
        // answers false meanwhile.
        if (info == null || !info.isConnected()) return NetworkType.NONE;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return NetworkType.WIFI;
        // Any other connected type, such as ethernet, is reported as MOBILE.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return NetworkType.MOBILE;
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetworkType.MOBILE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.MOBILE_4G;
            // Subtypes not listed above, including NR and unknown ones, fall back to plain MOBILE.
            default:
                return NetworkType.MOBILE;
        }
    }
}

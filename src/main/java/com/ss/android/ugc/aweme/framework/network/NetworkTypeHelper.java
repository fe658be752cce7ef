/*
 * Tells whether the device is on Wi-Fi or on a mobile network, memoizing the looked-up type in
 * cachedNetworkType. isWifi fills that cache; isMobile reads it but never writes it, and queries
 * NetworkUtils directly when the cache is empty. prefetchNetworkType stores into its own field,
 * which neither query reads. Each method first lets PatchProxy supply the result.
 */
package com.ss.android.ugc.aweme.framework.network;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.utils.NetworkUtils;

public final class NetworkTypeHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until isWifi first runs. A NONE value counts as not cached, so an offline reading is
     * looked up again on the next call instead of being kept.
     */
    public static NetworkUtils.NetworkType cachedNetworkType;
    public static NetworkUtils.NetworkType prefetchedNetworkType;

    public static boolean isWifi(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 111425);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // For example, a cached WIFI returns true without a lookup, while a cached NONE triggers a
        // fresh lookup and overwrites the cache.
        if (cachedNetworkType == null || cachedNetworkType == NetworkUtils.NetworkType.NONE) {
            cachedNetworkType = NetworkUtils.getNetworkType(context);
        }
        if (cachedNetworkType == NetworkUtils.NetworkType.WIFI) {
            return true;
        }
        return false;
    }

    public static boolean isMobile(Context context) {
        NetworkUtils.NetworkType networkType;
        PatchProxyResult outerProxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 111430);
        if (outerProxy.isSupported) {
            return ((Boolean) outerProxy.result).booleanValue();
        }
        // This second PatchProxy check, with its own id, replaces only the network-type lookup,
        // not the final boolean.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 111429);
        if (proxy.isSupported) {
            networkType = (NetworkUtils.NetworkType) proxy.result;
        } else if (cachedNetworkType != null && cachedNetworkType != NetworkUtils.NetworkType.NONE) {
            networkType = cachedNetworkType;
        } else {
            networkType = NetworkUtils.getNetworkType(context);
        }
        // The generic MOBILE type counts as mobile alongside 2G, 3G and 4G. WIFI, NONE, null and
        // any other type give false.
        if (NetworkUtils.NetworkType.MOBILE_2G == networkType || NetworkUtils.NetworkType.MOBILE_3G == networkType || NetworkUtils.NetworkType.MOBILE_4G == networkType) {
            return true;
        }
        if (NetworkUtils.NetworkType.MOBILE == networkType) {
            return true;
        }
        return false;
    }

    public static void prefetchNetworkType(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 111426).isSupported) {
            return;
        }
        // Set only on the first call, so later calls keep that first value even if the network
        // changes.
        if (prefetchedNetworkType == null) {
            prefetchedNetworkType = NetworkUtils.getNetworkType(context);
        }
    }
}

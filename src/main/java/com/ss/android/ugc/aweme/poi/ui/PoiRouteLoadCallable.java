/*
 * Adapts PoiRouteFragment.loadRoute() to the Callable interface so the route load can be run as a
 * task. call() returns whatever loadRoute() returns. When the PatchProxy check reports the call as
 * supported, it returns the proxy's result instead.
 */
package com.ss.android.ugc.aweme.poi.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;

public final class PoiRouteLoadCallable implements Callable {

    public static ChangeQuickRedirect quickRedirect;

    private final PoiRouteFragment fragment;

    PoiRouteLoadCallable(PoiRouteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 152667);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return fragment.loadRoute();
    }
}

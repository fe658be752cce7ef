/*
 * Callable that asks MainActivity to clear stale shortcuts and returns whatever that call yields.
 */
package com.ss.android.ugc.aweme.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;

public final class InitShortCutsCallable implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MainActivity activity;

    InitShortCutsCallable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 136731);
        if (result.isSupported) {
            return result.result;
        }
        // The value from clearStaleShortCuts becomes the Callable's result, typed only as Object.
        // A supported hot patch result replaces it.
        return this.activity.clearStaleShortCuts();
    }
}

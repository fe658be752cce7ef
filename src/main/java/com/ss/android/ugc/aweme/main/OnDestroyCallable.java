/*
 * Callable that saves the last tab through MainActivity and returns whatever that call yields.
 */
package com.ss.android.ugc.aweme.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;

public final class OnDestroyCallable implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MainActivity activity;

    OnDestroyCallable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 136730);
        if (result.isSupported) {
            return result.result;
        }
        // The activity's return value becomes the Callable's result as a plain Object. A supported
        // hot patch result is returned in its place.
        return this.activity.saveLastTab();
    }
}

/*
 * Callable that asks MainActivity whether the clean guide should be inserted and returns that
 * answer as its result.
 */
package com.ss.android.ugc.aweme.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;

public final class InitCleanGuideCallable implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MainActivity activity;

    InitCleanGuideCallable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 136732);
        if (result.isSupported) {
            return result.result;
        }
        // Because the Callable is raw, the activity's answer comes back as a plain Object. When a
        // hot patch result is supported, that result is returned instead.
        return this.activity.shouldInsertCleanGuide();
    }
}

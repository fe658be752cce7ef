/*
 * Bolts continuation that hands the finished previous task to MainActivity.addDynamicTabIfEnabled
 * and returns its result.
 */
package com.ss.android.ugc.aweme.main;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SuperEntranceTabContinuation implements Continuation {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MainActivity activity;

    SuperEntranceTabContinuation(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // bolts.Continuation
    public final Object then(Task task) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 136738);
        if (result.isSupported) {
            return result.result;
        }
        // Bolts makes this return value the result of the task created when the continuation was
        // registered. The incoming task may be faulted or cancelled, and it is passed on without
        // checking which.
        return this.activity.addDynamicTabIfEnabled(task);
    }
}

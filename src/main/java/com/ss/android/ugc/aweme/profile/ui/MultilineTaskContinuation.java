/*
 * Bolts continuation that hands the finished task to the multiline input fragment's
 * handleTaskResult and returns what that method returns. The fragment therefore decides the value
 * passed on in the task chain.
 */
package com.ss.android.ugc.aweme.profile.ui;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MultilineTaskContinuation implements Continuation {
    public static ChangeQuickRedirect sRedirect;

    private final MultilineInputFragment fragment;

    @Override
    public final Object then(Task task) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, sRedirect, false, 157940);
        if (result.isSupported) {
            return result.result;
        }
        return this.fragment.handleTaskResult(task);
    }

    MultilineTaskContinuation(MultilineInputFragment fragment) {
        this.fragment = fragment;
    }
}

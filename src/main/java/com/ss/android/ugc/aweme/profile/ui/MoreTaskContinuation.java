/*
 * Bolts continuation that hands the finished task to the profile-more fragment's handleTaskResult
 * and returns what that method returns. The fragment therefore decides the value seen by the next
 * step of the chain.
 */
package com.ss.android.ugc.aweme.profile.ui;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MoreTaskContinuation implements Continuation {
    public static ChangeQuickRedirect sRedirect;

    private final ProfileMoreFragment fragment;

    @Override
    public final Object then(Task task) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, sRedirect, false, 158616);
        if (result.isSupported) {
            return result.result;
        }
        return this.fragment.handleTaskResult(task);
    }

    MoreTaskContinuation(ProfileMoreFragment profileMoreFragment) {
        this.fragment = profileMoreFragment;
    }
}

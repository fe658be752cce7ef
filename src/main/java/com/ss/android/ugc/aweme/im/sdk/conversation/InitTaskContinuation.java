/*
 * Bolts continuation that, once the preceding task finishes, runs initInSubThread on the ImManager
 * it was given. It returns that Boolean as its own result. The finished task is read only by the
 * patch checks.
 */
package com.ss.android.ugc.aweme.im.sdk.conversation;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class InitTaskContinuation implements Continuation {
    public static ChangeQuickRedirect redirectPatch;
    private final ImManager manager;

    public InitTaskContinuation(ImManager imManager) {
        this.manager = imManager;
    }

    @Override
    public final Object then(Task task) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{task}, this, redirectPatch, false, 119605);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        ImManager imManager = this.manager;
        PatchProxyResult patchProxyResult2 = PatchProxy.proxy(new Object[]{task}, imManager, ImManager.redirectPatch, false, 119607);
        return patchProxyResult2.isSupported ? (Boolean) patchProxyResult2.result : Boolean.valueOf(imManager.initInSubThread());
    }
}

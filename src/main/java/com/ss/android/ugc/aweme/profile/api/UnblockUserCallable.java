/*
 * Runs on a TaskExecutor thread for BlockManager.enqueueUser. It passes the string given to
 * enqueueUser, which enqueueFull builds with BlockRequestBuilder.buildUrl, to
 * BlockRequestBuilder.fetchUserProfile along with true and null.
 */
package com.ss.android.ugc.aweme.profile.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;

public final class UnblockUserCallable implements Callable {
    public static ChangeQuickRedirect patchRedirect;
    private final String userId;

    @Override
    public final Object call() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 155515);
        if (result.isSupported) {
            return result.result;
        }
        String userId = this.userId;
        // Patch point on BlockManager's hook (id 155523); a supported result is returned without
        // the fetch.
        PatchProxyResult managerResult = PatchProxy.proxy(new Object[]{userId}, null, BlockManager.patchRedirect, true, 155523);
        if (managerResult.isSupported) {
            return managerResult.result;
        }
        return BlockRequestBuilder.fetchUserProfile(userId, true, null);
    }

    UnblockUserCallable(String userId) {
        this.userId = userId;
    }
}

/*
 * Runs on a TaskExecutor thread for BlockManager.enqueueUserStatus. It passes the string it was
 * built with, which is the output of BlockRequestBuilder.buildUrl, to
 * BlockRequestBuilder.fetchUser along with true and null.
 */
package com.ss.android.ugc.aweme.profile.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;

public final class BlockUserCallable implements Callable {
    public static ChangeQuickRedirect patchRedirect;
    private final String userId;

    @Override
    public final Object call() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 155514);
        if (result.isSupported) {
            return result.result;
        }
        String userId = this.userId;
        // Patch point on BlockManager's hook (id 155527); a supported result is returned in place
        // of the fetch.
        PatchProxyResult managerResult = PatchProxy.proxy(new Object[]{userId}, null, BlockManager.patchRedirect, true, 155527);
        if (managerResult.isSupported) {
            return managerResult.result;
        }
        return BlockRequestBuilder.fetchUser(userId, true, null);
    }

    BlockUserCallable(String userId) {
        this.userId = userId;
    }
}

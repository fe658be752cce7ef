/*
 * Carries the four block-request parameters from BlockApi.enqueueBlockRequest onto a TaskExecutor
 * thread. There, call() passes them unchanged to BlockApi.fetchBlock after two Robust patch
 * checks, and the result goes back through TaskExecutor.
 */
package com.ss.android.ugc.aweme.profile.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;

public final class BlockCallable implements Callable {
    public static ChangeQuickRedirect patchRedirect;
    private final int blockType;
    private final int source;
    private final String userId;
    private final String secUserId;

    @Override
    public final Object call() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 155470);
        if (result.isSupported) {
            return result.result;
        }
        // Second patch point on BlockApi's hook (id 155473); a supported result is returned in
        // place of the network call.
        PatchProxyResult blockResult = PatchProxy.proxy(new Object[]{this.userId, this.secUserId, Integer.valueOf(this.blockType), Integer.valueOf(this.source)}, null, BlockApi.patchRedirect, true, 155473);
        if (blockResult.isSupported) {
            return blockResult.result;
        }
        return BlockApi.fetchBlock(this.userId, this.secUserId, this.blockType, this.source);
    }

    /**
     * Package-private, so only code in this package, such as BlockApi, constructs it. The fields
     * are final and keep these values for the object's lifetime.
     */
    BlockCallable(String userId, String secUserId, int blockType, int source) {
        this.userId = userId;
        this.secUserId = secUserId;
        this.blockType = blockType;
        this.source = source;
    }
}

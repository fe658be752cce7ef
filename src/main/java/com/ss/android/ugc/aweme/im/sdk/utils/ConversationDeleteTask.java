/*
 * When run, deletes one stranger single-chat session by id through the IM API, blocks on the
 * returned future and returns its result.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class ConversationDeleteTask implements Callable {
    public static ChangeQuickRedirect quickRedirect;
    final long sessionId;

    public ConversationDeleteTask(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final Object call() throws Exception {
        // A supported patch supplies the whole result, and then no delete request is made.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 125466);
        if (result.isSupported) {
            return result.result;
        }
        try {
            // get() blocks the thread that runs call until the deletion finishes.
            return ActiveStatusApi.imApi.deleteStrangerSingleSession(this.sessionId).get();
        } catch (ExecutionException e) {
            // The ExecutionException wrapper is passed to ExceptionUtils.unwrap, and the throwable
            // it returns is thrown instead.
            throw ExceptionUtils.unwrap(e);
        }
    }
}

/*
 * When run, looks up one IM user by id and source through the IM API and blocks until the query
 * finishes. An id that IMUser.isInvalidUser rejects returns null without any request.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class UserQueryTask implements Callable {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Must not be null, because toString is called on it at each use.
     */
    final CharSequence userId;
    final String source;

    UserQueryTask(CharSequence userId, String source) {
        this.userId = userId;
        this.source = source;
    }

    @Override
    public final Object call() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 125450);
        if (result.isSupported) {
            return result.result;
        }
        try {
            // Callers must handle a null result as well as a user.
            if (IMUser.isInvalidUser(this.userId.toString())) {
                return null;
            }
            // get() blocks the calling thread until the query completes.
            return ActiveStatusApi.imApi.queryUser(this.userId.toString(), this.source).get();
        } catch (ExecutionException e) {
            // The wrapped cause goes through ExceptionUtils.unwrap, and the throwable it returns
            // is thrown.
            throw ExceptionUtils.unwrap(e);
        }
    }
}

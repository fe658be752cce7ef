/*
 * Takes a task whose result is itself a task, reads the inner task's result as a List and passes
 * it to an optional ResultCallback. It returns null, so the chain carries no value onward.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.ResultCallback;

import java.util.List;

public final class ResultCallbackContinuation implements Continuation<Task<?>, Object> {
    public static ChangeQuickRedirect quickRedirect;
    final ResultCallback callback;

    ResultCallbackContinuation(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final Object then(Task<Task<?>> task) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, quickRedirect, false, 125455);
        if (result.isSupported) {
            return result.result;
        }
        // When the outer task holds no inner task, the callback is not called.
        if (task.getResult() != null) {
            try {
                // Both casts are unchecked, so a wrong type throws ClassCastException, which the
                // catch below absorbs.
                List list = (List) ((Task) task.getResult()).getResult();
                // A null callback means the list is read but not delivered.
                if (this.callback != null) {
                    this.callback.run(list);
                }
            } catch (Exception ignored) {
                // failures of the inner task or the callback are swallowed
            }
        }
        return null;
    }
}

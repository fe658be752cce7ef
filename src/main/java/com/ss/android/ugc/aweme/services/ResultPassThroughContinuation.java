/*
 * A bolts continuation with no state that returns the finished task's result unchanged. This lets
 * a chain carry a value through a step that adds nothing, and one shared INSTANCE serves every
 * caller.
 */
package com.ss.android.ugc.aweme.services;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ResultPassThroughContinuation implements Continuation {
    static final Continuation INSTANCE = new ResultPassThroughContinuation();
    public static ChangeQuickRedirect changeQuickRedirect;

    private ResultPassThroughContinuation() {
    }

    @Override
    public final Object then(Task task) {
        // A patch attached to changeQuickRedirect may supply the result instead. Otherwise the
        // value comes from task.getResult.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 165009);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return task.getResult();
    }
}

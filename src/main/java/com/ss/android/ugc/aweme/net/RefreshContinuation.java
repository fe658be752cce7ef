package com.ss.android.ugc.aweme.net;

import android.os.Handler;
import android.os.Message;
import bolts.Continuation;
import bolts.Task;
import java.util.concurrent.CancellationException;

/**
 * Hands a finished task's outcome to a list model's handler, as TaskExecutor does: message {@code what}
 * carries the result, or the error (a cancelled task as a CancellationException).
 */
public class RefreshContinuation<T> implements Continuation<T, Void> {
    private final Handler handler;
    private final int what;

    public RefreshContinuation(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public Void then(Task<T> task) {
        if (handler == null) return null;
        Message msg = handler.obtainMessage(what);
        msg.obj = task.isFaulted() ? task.getError() : task.isCancelled() ? new CancellationException() : task.getResult();
        handler.sendMessage(msg);
        return null;
    }
}

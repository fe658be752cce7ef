package com.ss.android.ugc.aweme.base;

import android.os.Handler;
import android.os.Message;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs a task on a background thread and sends its outcome to the handler as a message with the
 * given what: the task's result, or the exception it threw, as the message's obj. The message
 * is handled on the handler's thread (the main thread for the models' handlers).
 */
public final class TaskExecutor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "task-executor-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() { return INSTANCE; }

    public static TaskExecutor instance() { return INSTANCE; }

    public void submit(final Handler handler, final Callable<?> callable, final int what) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    result = callable.call();
                } catch (Exception e) {
                    result = e;
                }
                if (handler != null) {
                    Message msg = handler.obtainMessage(what);
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            }
        });
    }

    public void commit(Handler handler, Callable<?> callable, int what) { submit(handler, callable, what); }

    public void execute(Handler handler, Callable<?> callable, int what) { submit(handler, callable, what); }
}

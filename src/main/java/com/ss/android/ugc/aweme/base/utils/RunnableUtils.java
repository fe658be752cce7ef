/*
 * Queues runnables on a single handler bound to the main looper, and skips null runnables.
 */
package com.ss.android.ugc.aweme.base.utils;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main thread. */
public final class RunnableUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RunnableUtils() {
    }

    public static void post(Runnable runnable) {
        if (runnable != null) MAIN.post(runnable);
    }
}

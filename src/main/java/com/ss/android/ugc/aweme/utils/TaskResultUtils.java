package com.ss.android.ugc.aweme.utils;

import android.os.Handler;
import android.os.Looper;
import bolts.Task;

/** Helpers around bolts tasks and the main thread. */
public final class TaskResultUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskResultUtils() {
    }

    /** Finished without error or cancellation. */
    public static boolean isSuccessful(Task<?> task) {
        return task != null && task.isCompleted() && !task.isFaulted() && !task.isCancelled();
    }

    public static boolean isSuccess(Task<?> task) { return isSuccessful(task); }

    /** Runs on a background thread. */
    public static void execute(Runnable runnable) { Task.BACKGROUND_EXECUTOR.execute(runnable); }

    /** Runs on the main thread (dialogs are shown from there); tag names the caller. */
    public static void execute(Runnable runnable, String tag) { runOnUiThread(runnable); }

    /** Runs at once when already on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run(); else MAIN.post(runnable);
    }
}

package com.ss.android.ugc.aweme.base;

/** The app's task runner under the name some models use: it is {@link TaskExecutor}. */
public final class TaskManager {
    private TaskManager() {
    }

    public static TaskExecutor getInstance() {
        return TaskExecutor.getInstance();
    }
}

package com.ss.android.ugc.aweme.lego;

/** A task's key: its class name, so each task class is one task. */
public final class TaskKeys {
    private TaskKeys() {
    }

    public static String keyOf(Object task) { return task.getClass().getName(); }

    public static String key(Object task) { return keyOf(task); }

    public static String defaultKey(Object task) { return keyOf(task); }
}

package com.ss.android.ugc.aweme.lego;

import android.content.Context;

/**
 * One step of the app's start-up: what it does ({@link #run}), when ({@link #type}: in the
 * background or once booting has finished) and in which process ({@link #targetProcess}, a bit
 * mask, 1 the main process).
 */
public interface LegoTask {
    void run(Context context);

    TaskType type();

    default String key() { return TaskKeys.keyOf(this); }

    default LegoProcess process() { return LegoTaskHelper.defaultProcess(this); }

    /** Whether the task must run alone, after the tasks before it have finished. */
    default boolean serialExecute() { return false; }

    default int targetProcess() { return 1; }

    default TriggerType triggerType() { return LegoTaskHelper.defaultTriggerType(this); }
}

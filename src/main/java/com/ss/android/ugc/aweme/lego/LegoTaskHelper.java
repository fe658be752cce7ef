package com.ss.android.ugc.aweme.lego;

/** The defaults a start-up task takes unless it says otherwise. */
public final class LegoTaskHelper {
    private LegoTaskHelper() {
    }

    /** Every task targets the main process (the app runs no other). */
    public static LegoProcess defaultProcess(LegoTask task) { return LegoProcess.MAIN; }

    public static LegoProcess process(LegoTask task) { return defaultProcess(task); }

    /** Tasks run as part of the start-up flow. */
    public static TriggerType defaultTriggerType(LegoTask task) { return TriggerType.FLOW; }

    public static TriggerType triggerType(LegoTask task) { return defaultTriggerType(task); }
}

package com.ss.android.ugc.aweme.common;

import java.util.Map;

/** The helper-named entry to the event log; every method hands the event to {@link EventLogger}. */
public final class MobEventHelper {
    private MobEventHelper() {
    }

    /** An event in the older form (name, label, value and extra json). */
    public static void onEvent(MobClick click) { EventLogger.onEvent(click); }

    public static void logEvent(String event, Map<String, String> params) { EventLogger.logEvent(event, params); }

    public static void logEventV3(String event, Map<String, String> params) { EventLogger.onEventV3(event, params); }
}

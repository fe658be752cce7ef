package com.ss.android.ugc.aweme.common;

import java.util.Map;

/** The tracker-named entry to the event log; every method hands the event to {@link EventLogger}. */
public final class EventTracker {
    private EventTracker() {
    }

    public static void onEvent(String event, Map<String, String> params) { EventLogger.logEvent(event, params); }

    public static void logEvent(String event, Map<String, String> params) { EventLogger.logEvent(event, params); }

    public static void sendEvent(String event, Map<String, String> params) { EventLogger.logEvent(event, params); }

    public static void track(String event, Map<String, String> params) { EventLogger.logEvent(event, params); }
}

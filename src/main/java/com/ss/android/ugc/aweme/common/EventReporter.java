package com.ss.android.ugc.aweme.common;

import java.util.Map;

/** The reporter-named entry to the event log; hands the event to {@link EventLogger}. */
public final class EventReporter {
    private EventReporter() {
    }

    public static void onEvent(String event, Map<String, String> params) { EventLogger.logEvent(event, params); }
}

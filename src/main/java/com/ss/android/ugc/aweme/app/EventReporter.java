package com.ss.android.ugc.aweme.app;

import com.ss.android.ugc.aweme.common.EventLogger;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Reports a service log (its type, with its category and extra fields) to the event log. */
public final class EventReporter {
    private EventReporter() {
    }

    public static void report(String logType, JSONObject category, JSONObject extra) {
        Map<String, String> params = new HashMap<>();
        for (JSONObject json : new JSONObject[]{category, extra}) {
            if (json == null) continue;
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.put(key, json.optString(key));
            }
        }
        EventLogger.logEvent(logType, params);
    }
}

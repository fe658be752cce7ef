package com.ss.android.ugc.aweme.ar;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Readies an event's parameters before they are logged: a parameter without a value is left out
 * (the event builders write a missing value as an empty text).
 */
public final class EventParamsProcessor {
    private EventParamsProcessor() {
    }

    public static Map<String, String> process(Map<String, String> params) {
        Map<String, String> processed = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null && !e.getValue().isEmpty()) {
                    processed.put(e.getKey(), e.getValue());
                }
            }
        }
        return processed;
    }
}

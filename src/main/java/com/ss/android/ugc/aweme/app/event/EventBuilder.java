package com.ss.android.ugc.aweme.app.event;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the parameters of one analytics event, in the order they are added. Every value is
 * kept as text; a null value is kept as an empty string, so the key is still sent.
 */
public class EventBuilder {
    /** The parameters added so far, in order (the builder's own map: later additions show in it). */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** The same map, under the name some callers read. */
    public final Map<String, String> paramsMap = params;
    /** The same map, under the name the live cells' listeners read. */
    public final Map<String, String> eventParams = params;

    public static EventBuilder newBuilder() { return new EventBuilder(); }

    public static EventBuilder create() { return new EventBuilder(); }

    public EventBuilder appendParam(String key, Object value) {
        params.put(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    public EventBuilder addParam(String key, Object value) { return appendParam(key, value); }

    public EventBuilder add(String key, Object value) { return appendParam(key, value); }

    public EventBuilder put(String key, Object value) { return appendParam(key, value); }

    public Map<String, String> getBuilder() { return params; }

    @Override
    public String toString() { return params.toString(); }
}

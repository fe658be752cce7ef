package com.ss.android.ugc.aweme.app.event;

import java.util.Map;

/** The map-named form of {@link EventBuilder}: the parameters are read as {@code map}. */
public class EventMapBuilder extends EventBuilder {
    public static EventMapBuilder newBuilder() { return new EventMapBuilder(); }

    @Override
    public EventMapBuilder appendParam(String key, Object value) {
        super.appendParam(key, value);
        return this;
    }

    public EventMapBuilder appendLongParam(String key, long value) { return appendParam(key, value); }

    /** Ends the building: the parameters are read from here on. */
    public EventMapBuilder finish() { return this; }

    /** The same map as {@code params}. */
    public final Map<String, String> map = params;
}

package com.ss.android.ugc.aweme.app.event;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds an event's extra JSON, one value pair at a time. */
public final class EventJsonBuilder {
    private final JSONObject json = new JSONObject();

    public static EventJsonBuilder newBuilder() {
        return new EventJsonBuilder();
    }

    public EventJsonBuilder addValuePair(String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // a null key is left out
        }
        return this;
    }

    public JSONObject build() {
        return json;
    }
}

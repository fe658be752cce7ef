package com.ss.android.ugc.aweme.app.event;

import org.json.JSONObject;

/** Builds an event's extra JSON, one value pair at a time: [JsonParamsBuilder] under the follow feed's names. */
public final class EventJsonBuilder {
    private final JsonParamsBuilder params = JsonParamsBuilder.newBuilder();

    public static EventJsonBuilder newBuilder() {
        return new EventJsonBuilder();
    }

    public EventJsonBuilder addValuePair(String key, String value) {
        params.addValue(key, value);
        return this;
    }

    public JSONObject build() {
        return params.build();
    }
}

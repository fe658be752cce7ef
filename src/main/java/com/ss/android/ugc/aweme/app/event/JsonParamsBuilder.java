package com.ss.android.ugc.aweme.app.event;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds an event's JSON parameters, one addValue a key. */
public final class JsonParamsBuilder {
    private final JSONObject json = new JSONObject();

    public static JsonParamsBuilder newBuilder() {
        return new JsonParamsBuilder();
    }

    public JsonParamsBuilder addValue(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // a key JSON can't hold is left out
        }
        return this;
    }

    public JSONObject build() {
        return json;
    }
}

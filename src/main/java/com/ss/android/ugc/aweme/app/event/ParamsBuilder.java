package com.ss.android.ugc.aweme.app.event;

import org.json.JSONException;
import org.json.JSONObject;

/** Collects event parameters into a JSON object; null values are left out. */
public class ParamsBuilder {
    private final JSONObject json = new JSONObject();

    public static ParamsBuilder newBuilder() { return new ParamsBuilder(); }

    public ParamsBuilder put(String key, Object value) {
        if (key != null && value != null) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                // a non-finite number: left out
            }
        }
        return this;
    }

    public ParamsBuilder addParam(String key, Object value) { return put(key, value); }

    public ParamsBuilder addValuePair(String key, Object value) { return put(key, value); }

    public JSONObject build() { return json; }
}

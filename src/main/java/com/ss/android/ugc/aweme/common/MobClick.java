/*
 * Holds one event's fields, filled by chained setters; EventLogger.onEvent reads them, skips a
 * null label or value, and merges the json's keys in after them, so a "label" or "value" key there
 * wins.
 */
package com.ss.android.ugc.aweme.common;

import org.json.JSONObject;

/** An event in the older form: a name, a label, a value and optional extra json. */
public class MobClick {
    private String eventName;
    private String labelName;
    private String value;
    private JSONObject jsonObject;

    /**
     * Each call builds a fresh instance.
     */
    public static MobClick obtain() { return new MobClick(); }

    /**
     * Each setter returns this; a field never set stays null.
     */
    public MobClick setEventName(String eventName) { this.eventName = eventName; return this; }
    public MobClick setLabelName(String labelName) { this.labelName = labelName; return this; }
    public MobClick setValue(String value) { this.value = value; return this; }
    public MobClick setJsonObject(JSONObject jsonObject) { this.jsonObject = jsonObject; return this; }

    public String getEventName() { return eventName; }
    public String getLabelName() { return labelName; }
    public String getValue() { return value; }
    public JSONObject getJsonObject() { return jsonObject; }
}

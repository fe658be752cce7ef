package com.ss.android.ugc.aweme.common;

import android.content.Context;
import com.ss.android.common.applog.AppLog;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's analytics entry: each method turns its arguments into one named event with text
 * parameters and hands it to the analytics SDK ({@link AppLog}).
 */
public final class EventLogger {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "event-logger");
        t.setDaemon(true);
        return t;
    });

    private EventLogger() {
    }

    /** A single background thread for building events off the main thread. */
    public static Executor getExecutor() { return EXECUTOR; }

    public static void logEvent(String event, Map<String, String> params) { send(event, toJson(params)); }

    public static void log(String event, Map<String, String> params) { logEvent(event, params); }

    /** A list's load event: type 1 for its first page, 4 for a further one. */
    public static void log(String event, Map<String, String> params, int loadType) {
        Map<String, String> withType = new java.util.HashMap<>(params);
        withType.put("load_type", String.valueOf(loadType));
        logEvent(event, withType);
    }

    public static void onEvent(String event, Map<String, String> params) { logEvent(event, params); }

    public static void onEventV3(String event) { send(event, new JSONObject()); }

    public static void onEventV3(String event, Map<String, String> params) { logEvent(event, params); }

    public static void sendEventMap(String event, Map<String, String> params) { logEvent(event, params); }

    public static void reportJsonEvent(String event, JSONObject params) { send(event, params); }

    /** An event in the older form: label and value become parameters, the extra json is merged in. */
    public static void onEvent(MobClick click) {
        if (click == null) return;
        JSONObject json = new JSONObject();
        put(json, "label", click.getLabelName());
        put(json, "value", click.getValue());
        merge(json, click.getJsonObject());
        send(click.getEventName(), json);
    }

    /** The oldest form: a category and a tag, with a label and a numeric value. */
    public static void sendLegacyEvent(Context context, String tag, String label, String value, long extValue) {
        JSONObject json = new JSONObject();
        put(json, "label", label);
        put(json, "value", value);
        put(json, "ext_value", String.valueOf(extValue));
        send(tag, json);
    }

    /** Extra monitor data from page parameters. */
    public static JSONObject buildExtra(Map<String, String> params) { return toJson(params); }

    public static void logSuccess(String service, JSONObject extra) { monitor(service, 0, null, extra); }

    public static void logError(String service, String errorMessage, JSONObject extra) { monitor(service, 1, errorMessage, extra); }

    public static void monitorSuccess(String service, JSONObject extra) { logSuccess(service, extra); }

    public static void monitorFailure(String service, String errorMessage, JSONObject extra) { logError(service, errorMessage, extra); }

    /** A service monitor event: status 0 for success, 1 for failure, with the error text if any. */
    private static void monitor(String service, int status, String errorMessage, JSONObject extra) {
        JSONObject json = new JSONObject();
        put(json, "service", service);
        put(json, "status", String.valueOf(status));
        put(json, "error_msg", errorMessage);
        merge(json, extra);
        send("service_monitor", json);
    }

    private static void send(String event, JSONObject params) {
        if (event == null || event.isEmpty()) return;
        AppLog.onEventV3(event, params == null ? new JSONObject() : params);
    }

    private static JSONObject toJson(Map<String, String> params) {
        JSONObject json = new JSONObject();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) put(json, e.getKey(), e.getValue());
        }
        return json;
    }

    private static void merge(JSONObject into, JSONObject from) {
        if (from == null) return;
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                into.put(key, from.get(key));
            } catch (JSONException ignored) {
                // keys come from a JSONObject, so they are valid
            }
        }
    }

    private static void put(JSONObject json, String key, String value) {
        if (key == null || value == null) return;
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // a non-null key is always accepted
        }
    }
}

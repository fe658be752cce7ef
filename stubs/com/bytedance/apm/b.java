/*
 * Stand-in for the performance-monitoring library com.bytedance.apm (not served by the
 * registry): the library's (obfuscated) monitor-event entry; the event is logged with its
 * category, metric and extra data.
 */
package com.bytedance.apm;

import android.util.Log;

import org.json.JSONObject;

public final class b {
    private b() {
    }

    public static void a(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
        Log.i("ApmMonitor", serviceName + " category=" + category + " metric=" + metric + " extra=" + extra);
    }
}

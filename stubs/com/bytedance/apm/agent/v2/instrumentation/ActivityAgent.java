/*
 * Stand-in for the performance-monitoring library com.bytedance.apm (not served by the
 * registry): activities mark the start and end of their lifecycle methods; the agent logs how
 * long each took.
 */
package com.bytedance.apm.agent.v2.instrumentation;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ActivityAgent {
    private static final Map<String, Long> STARTS = new ConcurrentHashMap<>();

    private ActivityAgent() {
    }

    public static void onTrace(String activityName, String methodName, boolean isStart) {
        String key = activityName + "#" + methodName;
        if (isStart) {
            STARTS.put(key, SystemClock.uptimeMillis());
            return;
        }
        Long start = STARTS.remove(key);
        if (start != null) {
            Log.d("ActivityAgent", key + " took " + (SystemClock.uptimeMillis() - start) + " ms");
        }
    }
}

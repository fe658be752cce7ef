/*
 * Stand-in for the performance-monitoring library com.bytedance.apm (not served by the
 * registry): click listeners report each click here; the agent keeps the latest clicks (time,
 * view class and id) as the trail that a crash or lag report is read against.
 */
package com.bytedance.apm.agent.v2.instrumentation;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class ClickAgent {
    private static final int MAX_CLICKS = 20;
    private static final ArrayDeque<String> CLICKS = new ArrayDeque<>();

    private ClickAgent() {
    }

    public static void onClick(View view) {
        if (view == null) {
            return;
        }
        String id = "no_id";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = Integer.toHexString(view.getId());
            }
        }
        synchronized (CLICKS) {
            if (CLICKS.size() == MAX_CLICKS) {
                CLICKS.removeFirst();
            }
            CLICKS.addLast(SystemClock.uptimeMillis() + " " + view.getClass().getName() + " " + id);
        }
    }

    /** The latest clicks, oldest first. */
    public static List<String> getRecentClicks() {
        synchronized (CLICKS) {
            return new ArrayList<>(CLICKS);
        }
    }
}

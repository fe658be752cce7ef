// Stands in for the analytics SDK's AppLog (com.ss.android.common.applog), which is not available.
// It keeps the events it is given in memory, in order, as the SDK keeps them before an upload;
// there is no upload server here.
package com.ss.android.common.applog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;

public final class AppLog {
    /** One recorded event: its name and parameters. */
    public static final class Event {
        public final String name;
        public final JSONObject params;

        Event(String name, JSONObject params) {
            this.name = name;
            this.params = params;
        }
    }

    private static final int MAX_PENDING = 500;
    private static final List<Event> pending = new ArrayList<>();
    private static volatile boolean eventFilterEnable;
    private static volatile Bundle customerHeader = new Bundle();

    private AppLog() {
    }

    /** Queues an event; the oldest is dropped once the queue is full. */
    public static void onEventV3(String name, JSONObject params) {
        synchronized (pending) {
            if (pending.size() >= MAX_PENDING) pending.remove(0);
            pending.add(new Event(name, params == null ? new JSONObject() : params));
        }
    }

    /** The events queued and not yet uploaded, oldest first. */
    public static List<Event> getPendingEvents() {
        synchronized (pending) {
            return Collections.unmodifiableList(new ArrayList<>(pending));
        }
    }

    public static void clearPendingEvents() {
        synchronized (pending) {
            pending.clear();
        }
    }

    /** Appends the header's values to the url as query parameters (existing ones kept). */
    public static String addCommonParams(String url, boolean isApi) {
        if (url == null) return null;
        Uri.Builder b = Uri.parse(url).buildUpon();
        Bundle header = customerHeader;
        Uri parsed = Uri.parse(url);
        for (String key : header.keySet()) {
            if (parsed.getQueryParameter(key) == null) b.appendQueryParameter(key, String.valueOf(header.get(key)));
        }
        return b.build().toString();
    }

    public static void setEventFilterEnable(Context context, boolean enable) { eventFilterEnable = enable; }

    public static void setCustomerHeader(Bundle header) { customerHeader = header == null ? new Bundle() : header; }
}

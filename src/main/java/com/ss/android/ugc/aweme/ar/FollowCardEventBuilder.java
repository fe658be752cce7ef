/*
 * Collects one follow-card event's parameters through chained setters, each returning the builder,
 * and sends them under the event name given to the constructor when post() is called. Each named
 * setter appends one fixed key to the shared EventBuilder. extras() writes a whole map into that
 * builder's params map directly. post() hands the same map to the logger.
 */
package com.ss.android.ugc.aweme.ar;

import com.ss.android.ugc.aweme.app.event.EventBuilder;
import com.ss.android.ugc.aweme.common.EventLogger;

import java.util.Map;

/** The event (e.g. "follow", "follow_cancel") of a follow made on a recommended-user card, sent by post(). */
public final class FollowCardEventBuilder {
    private final String event;
    /**
     * One builder per instance. Every setter and extras() write into its params map, and post()
     * sends that map.
     */
    private final EventBuilder params = EventBuilder.newBuilder();

    public FollowCardEventBuilder(String event) {
        this.event = event;
    }

    public FollowCardEventBuilder enterMethod(String value) { params.appendParam("enter_method", value); return this; }

    public FollowCardEventBuilder enterFrom(String value) { params.appendParam("enter_from", value); return this; }

    public FollowCardEventBuilder previousPagePosition(String value) { params.appendParam("previous_page_position", value); return this; }

    public FollowCardEventBuilder previousPage(String value) { params.appendParam("previous_page", value); return this; }

    public FollowCardEventBuilder requestId(String value) { params.appendParam("request_id", value); return this; }

    public FollowCardEventBuilder enterType(String value) { params.appendParam("enter_type", value); return this; }

    public FollowCardEventBuilder pageStatus(String value) { params.appendParam("page_status", value); return this; }

    public FollowCardEventBuilder toUserId(String value) { params.appendParam("to_user_id", value); return this; }

    public FollowCardEventBuilder recUserType(String value) { params.appendParam("rec_user_type", value); return this; }

    /** More parameters, each sent as it is. */
    public FollowCardEventBuilder extras(Map<String, String> extras) {
        // A null map is ignored and the builder is returned unchanged.
        if (extras != null) {
            // Map.putAll replaces keys already set. For example, an extras entry "enter_from"
            // overrides an earlier enterFrom() value.
            params.params.putAll(extras);
        }
        return this;
    }

    public void post() {
        EventLogger.sendEventMap(event, params.params);
    }
}

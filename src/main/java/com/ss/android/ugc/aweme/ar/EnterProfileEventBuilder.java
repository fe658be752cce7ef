package com.ss.android.ugc.aweme.ar;

import com.ss.android.ugc.aweme.app.event.EventBuilder;
import com.ss.android.ugc.aweme.common.EventLogger;

/** The "enter_personal_detail" event: a user's profile opened (from where, whose, the follow status), sent by post(). */
public final class EnterProfileEventBuilder {
    /** The video the profile was opened from, if any. */
    public String awemeId;
    private final EventBuilder params = EventBuilder.newBuilder();

    public EnterProfileEventBuilder enterFrom(String value) { params.appendParam("enter_from", value); return this; }

    public EnterProfileEventBuilder toUserId(String value) { params.appendParam("to_user_id", value); return this; }

    public EnterProfileEventBuilder followStatus(int value) { params.appendParam("follow_status", value); return this; }

    public EnterProfileEventBuilder recUserType(String value) { params.appendParam("rec_user_type", value); return this; }

    public void post() {
        params.appendParam("group_id", awemeId);
        EventLogger.sendEventMap("enter_personal_detail", params.params);
    }
}

/*
 * Sends the "follow_card" event for a recommended-user card shown on another user's profile,
 * always with enter_from "others_homepage"; callers give the card's uid, event type, order and
 * request, and the reason and user type come from the user.
 */
package com.ss.android.ugc.aweme.profile.util;

import com.ss.android.ugc.aweme.app.event.EventBuilder;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.familiar.service.FamiliarService;
import com.ss.android.ugc.aweme.profile.model.User;

/** The profile's events. */
public final class ProfileEventUtils {
    /**
     * Static helpers only; never made.
     */
    private ProfileEventUtils() {
    }

    /** The "follow_card" event of a recommended-user card on another user's profile. */
    public static void logFollowCardEvent(String recUid, String eventType, int imprOrder, String reqId, String pageStatus, User user) {
        // user must be non-null, as its reason is read before sending.
        EventLogger.sendEventMap("follow_card", EventBuilder.newBuilder()
                .appendParam("enter_from", "others_homepage")
                .appendParam("event_type", eventType)
                .appendParam("rec_uid", recUid)
                .appendParam("impr_order", imprOrder)
                .appendParam("req_id", reqId)
                .appendParam("page_status", pageStatus)
                .appendParam("rec_reason", user.getRecommendReason())
                .appendParam("rec_user_type", FamiliarService.INSTANCE.getRecUserType(user)).params);
    }
}

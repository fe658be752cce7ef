package com.ss.android.ugc.aweme.newfollow.mob;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.ar.EventParamsProcessor;
import com.ss.android.ugc.aweme.common.MobEventHelper;
import com.ss.android.ugc.aweme.feed.LogPbManager;
import com.ss.android.ugc.aweme.profile.model.User;

/**
 * The follow feed's events about its recommended-user cards: what was done on a card
 * ("follow_card": impression, follow, delete, enter_profile, check_more) and a follow made from one.
 */
public final class FollowFeedMobHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FollowFeedMobHelper() {
    }

    /**
     * [eventType] done on [user]'s card at [position] of the request [requestId]; [cardSource] says
     * which row showed the card ("empty": the empty feed's), [enterFrom] the page.
     */
    public static void mobRecommendCard(User user, String eventType, int position, String requestId, String cardSource, String enterFrom) {
        if (PatchProxy.proxy(new Object[]{user, eventType, position, requestId, cardSource, enterFrom}, null, changeQuickRedirect, true, 143725).isSupported
                || user == null) {
            return;
        }
        MobEventHelper.logEvent("follow_card", EventParamsProcessor.process(EventMapBuilder.newBuilder()
                .appendParam("rec_uid", user.getUid()).appendParam("enter_from", enterFrom).appendParam("event_type", eventType)
                .appendParam("impr_order", position).appendParam("req_id", requestId).appendParam("card_source", cardSource)
                .appendParam("trigger_reason", "cold_launch").appendParam("rec_reason", formatRecommendReason(user.getRecommendReason())).params));
    }

    /** A follow of [uid] from a recommended card; [fromEmptyFeed]: the empty feed's row. */
    public static void mobFollow(String requestId, String uid, boolean fromEmptyFeed, int followStatus, String enterFrom) {
        if (PatchProxy.proxy(new Object[]{requestId, uid, fromEmptyFeed, followStatus, enterFrom}, null, changeQuickRedirect, true, 143772).isSupported) {
            return;
        }
        MobEventHelper.logEventV3(followStatus == 0 ? "follow" : "follow_cancel", EventParamsProcessor.process(EventMapBuilder.newBuilder()
                .appendParam("to_user_id", uid).appendParam("enter_from", enterFrom).appendParam("enter_method", "follow_card")
                .appendParam("previous_page", fromEmptyFeed ? "empty" : "").appendParam("request_id", requestId)
                .appendParam("log_pb", LogPbManager.getInstance().getLogPb(requestId)).params));
    }

    /** The reason a user is recommended, on one line for the log (none: empty). */
    public static String formatRecommendReason(String reason) {
        if (TextUtils.isEmpty(reason)) {
            return "";
        }
        return reason.replace('\n', ' ').trim();
    }
}

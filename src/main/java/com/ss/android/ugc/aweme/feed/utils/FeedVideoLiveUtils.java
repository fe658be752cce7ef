package com.ss.android.ugc.aweme.feed.utils;

import android.content.Context;

import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.di.LiveOuterServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;
import java.util.Map;

/** The feed's live pieces: the live room of a video's author, through the live plug-in. */
public final class FeedVideoLiveUtils {
    private FeedVideoLiveUtils() {
    }

    /** Opens the live room of the item's author, entered from the feed; nothing while the author is not live. */
    public static void openLiveRoom(Context context, Aweme aweme) {
        if (aweme == null || !aweme.isLive()) {
            return;
        }
        LiveOuterServiceImpl.createILiveOuterServicebyMonsterPlugin(false).getILiveAllService()
                .watchLive(context, aweme.getAuthor(), "homepage_hot");
    }

    /** Logs [event] for the item's live room, entered from [enterFrom]. */
    public static void logLiveEvent(Aweme aweme, String event, String enterFrom) {
        if (aweme == null || aweme.getAuthor() == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("enter_from", enterFrom);
        params.put("anchor_id", aweme.getAuthor().getUid());
        params.put("room_id", String.valueOf(aweme.getAuthor().getRoomId()));
        params.put("group_id", aweme.getAid());
        EventLogger.onEventV3(event, params);
    }

    /** Logs that the item's live status shows in the feed (or its detail page, or as a top view). */
    public static void showLiveStatus(Aweme aweme, Context context, boolean fromDetail, boolean topView) {
        logLiveEvent(aweme, "livesdk_live_show", fromDetail ? "homepage_detail" : topView ? "topview" : "homepage_hot");
    }
}

package com.ss.android.ugc.aweme.im;

import com.ss.android.ugc.aweme.app.event.EventBuilder;
import com.ss.android.ugc.aweme.common.EventLogger;

/** The messaging module's events about users: a block's outcome and a block from a chat. */
public final class ImEventLogger {
    private ImEventLogger() {
    }

    /** [result] is "success" or "cancel"; [enterFrom] the page the block was asked on. */
    public static void logBlockResult(String result, String uid, String enterFrom) {
        EventLogger.logEvent("block_result", EventBuilder.newBuilder().appendParam("result", result)
                .appendParam("to_user_id", uid).appendParam("enter_from", enterFrom).params);
    }

    public static void logChatBlock(String uid) {
        EventLogger.logEvent("chat_block", EventBuilder.newBuilder().appendParam("to_user_id", uid).params);
    }
}

package com.ss.android.ugc.aweme.im.sdk.utils

import com.ss.android.ugc.aweme.common.EventLogger

/** Events of the contacts' status shown in the session list. */
object FollowStatusTracker {
    @JvmStatic
    fun logOnlineStatus(event: String, isGroup: Boolean, online: Boolean, label: String?, id: String) {
        EventLogger.onEventV3(event, mapOf(
            "chat_type" to if (isGroup) "group" else "private",
            if (isGroup) "conversation_id" to id else "to_user_id" to id,
            "status" to if (online) "online" else "offline",
            "content" to label.orEmpty()))
    }

    @JvmStatic
    fun logSessionLabelShow(conversationId: String, toUserId: String, label: String) {
        EventLogger.onEventV3("session_label_show", mapOf(
            "conversation_id" to conversationId, "to_user_id" to toUserId, "label" to label))
    }
}

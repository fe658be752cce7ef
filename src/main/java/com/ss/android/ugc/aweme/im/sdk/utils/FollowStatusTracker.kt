package com.ss.android.ugc.aweme.im.sdk.utils

import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.sharer.ui.SharePackage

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

    /** The tracker that the chat's channels report to. */
    @JvmStatic
    val tracker: FollowStatusTracker
        get() = this

    /** A tap on the chat's camera channel, allowed or refused by the follow check. */
    fun trackCameraClick(conversationId: String, isGroup: Boolean, allowed: Boolean, enterFrom: String?) {
        EventLogger.onEventV3("im_camera_click", mapOf(
            "chat_type" to if (isGroup) "group" else "private",
            "conversation_id" to conversationId,
            "status" to if (allowed) "1" else "0",
            "enter_from" to enterFrom.orEmpty()))
    }

    /** A share of a package to contacts: the item and the contacts it went to. */
    @JvmStatic
    fun trackShare(sharePackage: SharePackage?, content: String?, contacts: List<IMContact>) {
        EventLogger.onEventV3("share_to_contact", mapOf(
            "group_id" to sharePackage?.extras?.getString("aid").orEmpty(),
            "content" to content.orEmpty(),
            "to_user_id" to contacts.joinToString(",") { it.toUidString() }))
    }

    /** A tap on the share panel's follow toggle for user [uid]: "on" follows with the share, "off" not. */
    @JvmStatic
    fun trackClickShareAndFollow(uid: String, status: String) {
        EventLogger.onEventV3("click_share_and_follow", mapOf("to_user_id" to uid, "status" to status))
    }
}

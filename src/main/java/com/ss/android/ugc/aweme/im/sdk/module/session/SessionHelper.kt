package com.ss.android.ugc.aweme.im.sdk.module.session

import com.bytedance.im.core.model.ImConversation

/** The times that the session list sorts conversations by. */
object SessionHelper {
    val instance: SessionHelper
        get() = this

    /** When the conversation itself last changed (a message, or being opened). */
    fun getConversationTime(conversation: ImConversation): Long = conversation.updatedTime

    /** The later of the last message's time and the conversation's own time. */
    fun getLatestTime(conversation: ImConversation): Long =
        maxOf(conversation.lastMessage?.createdAt ?: 0L, getConversationTime(conversation))
}

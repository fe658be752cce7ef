package com.ss.android.ugc.aweme.im.sdk.module.session

import com.bytedance.im.core.model.ImConversation

/** The times that the session list sorts conversations by. */
object SessionHelper {
    val instance: SessionHelper
        get() = this

    /** When the conversation itself last changed (a message, or being opened). */
    fun getConversationTime(conversation: ImConversation): Long = conversation.updatedTime

    /** The conversation's own time: a message sent without updating it (an automatic greeting) leaves it. */
    fun getLatestTime(conversation: ImConversation): Long = getConversationTime(conversation)
}

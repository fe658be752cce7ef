package com.ss.android.ugc.aweme.im.sdk.group.helper

import com.bytedance.ies.im.core.api.conversation.ConversationManager

object GroupHelper {
    /** Whether the server stopped the group (a status other than normal); an unknown group is not. */
    @JvmStatic
    fun isRestricted(conversationId: String?): Boolean {
        val conversation = conversationId?.let { ConversationManager.getInstance().getConversation(it) } ?: return false
        return conversation.status != 0
    }
}

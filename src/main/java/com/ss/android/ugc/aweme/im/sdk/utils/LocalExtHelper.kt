package com.ss.android.ugc.aweme.im.sdk.utils

import com.bytedance.ies.im.core.api.conversation.ConversationManager
import com.bytedance.im.core.model.ImConversation

/** Reads what the IM module keeps on a conversation beside the SDK's fields. */
class LocalExtHelper {
    /** The label that a single chat's row shows by its time (none kept: null). */
    fun getSessionLabel(conversation: ImConversation?, checkExpired: Boolean): String? = null

    companion object {
        @JvmField
        val helper = LocalExtHelper()

        /** Sets key to value in the local ext of conversation conversationId, which the IM client keeps (none loaded: nothing). */
        @JvmStatic
        fun addExtAndSave(conversationId: String, key: String, value: String) {
            val conversation = ConversationManager.getInstance().getConversation(conversationId) ?: return
            val ext = conversation.getLocalExt() ?: HashMap()
            ext[key] = value
            conversation.setLocalExt(ext)
        }
    }
}

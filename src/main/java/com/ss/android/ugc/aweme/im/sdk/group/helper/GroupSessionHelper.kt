package com.ss.android.ugc.aweme.im.sdk.group.helper

import android.content.Context
import com.bytedance.ies.im.core.api.conversation.ConversationManager
import com.ss.android.ugc.aweme.im.sdk.conversation.SessionListManager

/** The session list's handling of group sessions: a group's session is deleted here, not through the single chats' path. */
object GroupSessionHelper {
    /** Whether the session is a group's that the client holds. */
    @JvmStatic
    fun shouldHandleDelete(sessionId: String): Boolean {
        val conversation = ConversationManager.getInstance().getConversation(sessionId) ?: return false
        return !conversation.isSingleChat
    }

    /** Deletes the group's conversation and takes its session off the list; [callback] runs after. */
    @JvmStatic
    fun handleDelete(context: Context, sessionId: String, callback: Runnable?) {
        ConversationManager.getInstance().removeConversation(sessionId)
        SessionListManager.getInstance().removeSession(sessionId)
        callback?.run()
    }
}

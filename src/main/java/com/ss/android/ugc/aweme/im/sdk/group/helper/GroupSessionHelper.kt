package com.ss.android.ugc.aweme.im.sdk.group.helper

import android.content.Context
import android.widget.Toast
import com.bytedance.ies.im.core.api.conversation.ConversationManager
import com.bytedance.ies.im.core.api.conversation.ParticipantManager
import com.bytedance.im.core.client.callback.ResultCallback
import com.bytedance.im.core.model.ImConversation
import com.bytedance.im.core.model.ImError
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.conversation.SessionListManager

/** The session list's handling of group sessions: a group's session is deleted here, not through the single chats' path; the Inbox's chat sheet (BaseSessionAction) deletes a chat here too. */
object GroupSessionHelper {
    /** Whether the session is a group's that the client holds. */
    @JvmStatic
    fun shouldHandleDelete(sessionId: String): Boolean {
        val conversation = ConversationManager.getInstance().getConversation(sessionId) ?: return false
        return !conversation.isSingleChat
    }

    /** Deletes the group's conversation and, once the server takes it, its session off the list; [callback] runs after. A refusal is told. */
    @JvmStatic
    fun handleDelete(context: Context, sessionId: String, callback: Runnable?) {
        ParticipantManager.fromConversationId(sessionId).leaveConversation(sessionId, object : ResultCallback<ImConversation> {
            override fun onSuccess(result: ImConversation) {
                SessionListManager.getInstance().removeSession(sessionId)
                callback?.run()
            }

            override fun onFailure(error: ImError?) {
                Toast.makeText(context, R.string.im_session_group_delete_failed, Toast.LENGTH_SHORT).show()
            }
        })
    }
}

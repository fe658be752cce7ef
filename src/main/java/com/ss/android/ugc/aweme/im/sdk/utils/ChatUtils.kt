package com.ss.android.ugc.aweme.im.sdk.utils

import android.content.Context
import com.bytedance.im.core.client.IMClient
import com.bytedance.im.core.client.callback.ResultCallback
import com.bytedance.im.core.model.ImConversation
import com.bytedance.im.core.model.ImError
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity
import com.ss.android.ugc.aweme.im.sdk.conversation.SessionListManager
import com.ss.android.ugc.aweme.im.service.session.SessionInfo

/** Chat steps that several screens share. */
object ChatUtils {
    /** Marks a session's messages read on the IM client; the session list then shows no unread count for it. */
    fun markSessionRead(sessionId: String) {
        IMClient.inst().markRead(sessionId, object : ResultCallback<ImConversation> {
            override fun onSuccess(result: ImConversation) = SessionListManager.getInstance().refresh()
            override fun onFailure(error: ImError?) {}
        })
    }

    /** Opens a session's chat room. */
    fun openChat(context: Context, session: SessionInfo) = ChatRoomActivity.start(context, session.getSessionId(), session.title)

    /** Whether an author's chat with a supporter offers the camera; the IM server serves no such chats. */
    fun isCameraAllowedInSupporterChat(): Boolean = false

    /** Whether an author's chat with a supporter offers the store; the IM server serves no such chats. */
    fun isCommerceAllowedInSupporterChat(): Boolean = false
}

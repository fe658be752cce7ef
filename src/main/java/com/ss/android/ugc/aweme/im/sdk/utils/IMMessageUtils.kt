package com.ss.android.ugc.aweme.im.sdk.utils

import com.bytedance.im.core.client.IMClient
import com.bytedance.im.core.model.IMMessage
import com.ss.android.ugc.aweme.im.sdk.conversation.SessionListManager

object IMMessageUtils {
    /** When a message was sent (ms). */
    @JvmStatic
    fun getMessageTime(message: IMMessage): Long = message.createdAt

    /** Fetches the sessions and their last messages again. */
    @JvmStatic
    fun refresh() = SessionListManager.getInstance().refresh()

    /** Keeps a message's local changes (its local ext) in the IM client's copy of its conversation. */
    @JvmStatic
    fun updateMessage(message: IMMessage) = IMClient.inst().updateMessage(message)
}

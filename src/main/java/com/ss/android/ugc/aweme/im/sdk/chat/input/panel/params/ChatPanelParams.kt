package com.ss.android.ugc.aweme.im.sdk.chat.input.panel.params

import com.ss.android.ugc.aweme.im.sdk.abtest.RedPacketSettings
import com.ss.android.ugc.aweme.im.sdk.chat.ChatSessionInfo

/** What the chat's input channels are built from: the conversation and which channels it offers. */
class ChatPanelParams(@JvmField val conversation: ChatSessionInfo) {
    /** A plain channel is offered only by panels that name one; the chat's own grid has none. */
    @JvmField
    var hasPlainItem = false

    /** The account blocked the other member of a single chat (their profile's is_block). */
    val isBlocked: Boolean
        get() = conversation.getSingleChatFromUser()?.isBlock == true

    /** A friend (mutual follow) of a single chat, whom the greeting channel greets. */
    val isFamiliar: Boolean
        get() = !conversation.isGroupChat() && conversation.getSingleChatFromUser()?.followStatus == 2

    fun hasPhoto(): Boolean = true

    fun hasCamera(): Boolean = true

    /** The share channel hands out red packets, offered only while that entrance is on. */
    fun hasShare(): Boolean = RedPacketSettings.isEnabled
}

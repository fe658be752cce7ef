package com.ss.android.ugc.aweme.im.sdk.chat

import com.bytedance.im.core.client.IMClient
import com.ss.android.ugc.aweme.im.sdk.conversation.ImUserHelper
import com.ss.android.ugc.aweme.im.service.model.IMUser

/**
 * What the chat room was opened on: the conversation (a single chat's id is the other member's uid),
 * the page it was entered from (enterFrom: 11 a push, 6 a finished share) and the statistics' enter
 * source.
 */
class ChatSessionInfo @JvmOverloads constructor(
    @JvmField val conversationId: String,
    @JvmField val enterFrom: Int = 0,
    private val statisticsEnterFrom: String? = null,
    /** The other member of a single chat, when the opener knows it. */
    private val singleChatFromUser: IMUser? = null
) {
    val isStrangerChat: Boolean
        get() = IMClient.inst().getConversation(conversationId)?.isStranger == true

    fun getConversationId(): String = conversationId

    fun isGroupChat(): Boolean = IMClient.inst().getConversation(conversationId)?.isSingleChat == false

    /** The stand-in IM server serves no chats between an author and a supporter. */
    fun isAuthorSupporterChat(): Boolean = false

    fun getStatictisParams(): StatisticParams = StatisticParams(statisticsEnterFrom)

    /** The other member of a single chat: as the opener gave it, else as the app holds the user. */
    fun getSingleChatFromUser(): IMUser? =
        singleChatFromUser ?: if (isGroupChat()) null else ImUserHelper.queryUser(conversationId, null)

    fun getSingleChatFromUserId(): String? = if (isGroupChat()) null else conversationId

    class StatisticParams(private val enterFrom: String?) {
        fun getEnterFrom(): String? = enterFrom
    }
}

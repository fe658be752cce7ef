package com.bytedance.ies.im.core.api.conversation.observer

import com.bytedance.im.core.model.ConversationMember
import com.bytedance.im.core.model.ImConversation

/**
 * Told of the account's conversations as the IM wrapper loads and changes them, and of their
 * members.
 */
interface ConversationObserver {
    /** How many changes the observer still waits for. */
    fun getPendingCount(): Int

    fun onMembersChanged(conversationId: String?, type: Int, members: MutableList<ConversationMember>?)

    fun onConversationsQueried(conversations: MutableMap<String, ImConversation>?)

    fun onConversationChanged(conversation: ImConversation?)

    fun onListLoaded(conversations: MutableList<ImConversation>?)

    fun onConversationListLoaded(conversations: List<ImConversation>?)

    fun onConversationUpdated(conversation: ImConversation?)

    fun onConversationAdded(conversation: ImConversation?)

    fun onConversationDeleted(conversation: ImConversation?)

    fun onConversationStatusChanged(conversation: ImConversation?, status: Int)

    fun onListRefreshed(conversations: MutableList<ImConversation>?)

    fun onMemberListChanged(conversationId: String?, members: MutableList<ConversationMember>?)

    fun onMemberStatusChanged(conversationId: String?, status: Int)
}

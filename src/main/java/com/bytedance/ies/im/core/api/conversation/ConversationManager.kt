/*
 * Abstract API for managing IM conversations: listing, creating, loading, updating and removing
 * them, and registering listeners and observers. Callers get the implementation through
 * getInstance, which asks ImServiceFactory on every call. Operations that take a callback deliver
 * their result through it. getCachedConversations, getConversation, getConversationList and
 * isInitialized return their values directly.
 */
package com.bytedance.ies.im.core.api.conversation

import com.bytedance.im.core.client.MessageListener
import com.bytedance.im.core.client.callback.CreateResultCallback
import com.bytedance.im.core.client.callback.ListResultCallback
import com.bytedance.im.core.client.callback.ResultCallback
import com.bytedance.im.core.model.ConversationObserver
import com.bytedance.im.core.model.ImConversation
import com.bytedance.im.core.proto.SortType
import com.bytedance.ies.im.core.api.ImServiceFactory
import com.bytedance.ies.im.core.api.conversation.listener.ConversationListener

abstract class ConversationManager {
    companion object ConversationManagerCompanion {
        @JvmStatic
        fun getInstance(): ConversationManager {
            return ImServiceFactory.getInstance().getConversationManager()
        }
    }

    abstract fun addConversationListener(listener: ConversationListener)
    abstract fun addMessageListener(listener: MessageListener)
    abstract fun addObserver(observer: ConversationObserver)
    abstract fun clear()
    abstract fun createConversation(ids: List<String>, ext: Map<String, String>, callback: CreateResultCallback<ImConversation>)
    abstract fun fetchConversationId(id: String, callback: ResultCallback<String>)
    /**
     * uid selects whose conversation list is fetched, and the BySort variant adds a SortType
     * ordering.
     */
    abstract fun fetchConversationList(uid: Long, callback: ListResultCallback<List<ImConversation>>)
    abstract fun fetchConversationListBySort(uid: Long, sort: SortType, callback: ListResultCallback<List<ImConversation>>)
    abstract fun fetchPinnedConversations(uid: Long, sort: SortType, callback: ListResultCallback<List<ImConversation>>)
    abstract fun getCachedConversations(): List<ImConversation>
    /**
     * The result is nullable, so callers must handle a missing conversation.
     */
    abstract fun getConversation(id: String): ImConversation?
    abstract fun getConversationList(): List<ImConversation>
    abstract fun isInitialized(): Boolean
    abstract fun loadConversation(id: String, callback: ResultCallback<ImConversation>)
    abstract fun removeConversation(id: String)
    /**
     * Counterpart of addConversationListener; pass the same instance that was added.
     */
    abstract fun removeConversationListener(listener: ConversationListener)
    /**
     * Batch form of removeConversation that takes a list of conversation ids.
     */
    abstract fun removeConversations(ids: List<String>)
    abstract fun removeObserver(observer: ConversationObserver)
    abstract fun updateConversation(id: String, callback: ResultCallback<ImConversation>)
}

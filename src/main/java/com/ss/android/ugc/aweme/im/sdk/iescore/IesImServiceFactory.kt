/*
 * Maps the IM wrapper's manager interfaces onto IMClient.inst(). Auth and the single shared
 * Conversations instance answer directly or forward to the client, and getParticipantManager
 * builds a Participants bound to one conversation id. Reads come from the client's cache or from a
 * full fetchConversations, and lookups of one conversation filter that full list. Setting changes
 * go through listRefreshing so the session list reloads on success, while participant, role and
 * creation calls report UNSUPPORTED synchronously, before they return.
 */
package com.ss.android.ugc.aweme.im.sdk.iescore

import com.bytedance.ies.im.core.api.ImServiceFactory
import com.bytedance.ies.im.core.api.conversation.AuthManager
import com.bytedance.ies.im.core.api.conversation.ConversationManager
import com.bytedance.ies.im.core.api.conversation.ConversationProvider
import com.bytedance.ies.im.core.api.conversation.ParticipantManager
import com.bytedance.ies.im.core.api.conversation.listener.ConversationListener
import com.bytedance.ies.im.core.api.conversation.listener.ParticipantListener
import com.bytedance.im.core.client.IMClient
import com.bytedance.im.core.client.MessageListener
import com.bytedance.im.core.client.callback.CreateResultCallback
import com.bytedance.im.core.client.callback.ListResultCallback
import com.bytedance.im.core.client.callback.ResultCallback
import com.bytedance.im.core.model.ConversationObserver
import com.bytedance.im.core.model.ImConversation
import com.bytedance.im.core.model.ImError
import com.bytedance.im.core.model.Participant
import com.bytedance.im.core.proto.BatchUpdateConversationParticipantResponseBody
import com.bytedance.im.core.proto.SortType
import com.ss.android.ugc.aweme.im.sdk.conversation.SessionListManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's IM module behind the IM wrapper (bound in the ServiceManager at start): its managers
 * hand each call on to the IM SDK's client, which keeps the account's conversations. Groups (members,
 * roles, creation) are not served by the client (a group's shared settings are): those calls fail with [UNSUPPORTED].
 */
class IesImServiceFactory : ImServiceFactory {
    /**
     * One Conversations serves every getConversationManager call on this factory, so its listener
     * list outlives any single caller.
     */
    private val conversations = Conversations()
    /**
     * The source overrides nothing and keeps the interface's own members.
     */
    private val source = object : ConversationProvider.ConversationSource {}

    override fun getAuthManager(): AuthManager = Auth
    override fun getConversationManager(): ConversationManager = conversations
    override fun getConversationSource(): ConversationProvider.ConversationSource = source
    /**
     * A new Participants is built on each call; it holds only the id, so separate instances share
     * nothing.
     */
    override fun getParticipantManager(conversationId: String): ParticipantManager = Participants(conversationId)

    private object Auth : AuthManager() {
        // Availability is always true, reported synchronously; a token fetch always fails with
        // UNSUPPORTED.
        override fun checkAvailability(callback: ResultCallback<Boolean>) = callback.onSuccess(true)
        override fun fetchToken(id: String, callback: ResultCallback<String>) = callback.onFailure(UNSUPPORTED)
    }

    private class Conversations : ConversationManager() {
        /**
         * Listeners of all three kinds share one list, and a CopyOnWriteArrayList allows adds and
         * removes while the list is being iterated. This class only stores them.
         */
        private val listeners = CopyOnWriteArrayList<Any>()
        private val client get() = IMClient.inst()

        override fun addConversationListener(listener: ConversationListener) { listeners.add(listener) }
        override fun addMessageListener(listener: MessageListener) { listeners.add(listener) }
        override fun addObserver(observer: ConversationObserver) { listeners.add(observer) }
        override fun removeConversationListener(listener: ConversationListener) { listeners.remove(listener) }
        override fun removeObserver(observer: ConversationObserver) { listeners.remove(observer) }
        override fun clear() = listeners.clear()
        override fun createConversation(ids: List<String>, ext: Map<String, String>, callback: CreateResultCallback<ImConversation>) =
            callback.onFailure(UNSUPPORTED)
        /** A conversation's id is its own (the client keeps no other id). */
        override fun fetchConversationId(id: String, callback: ResultCallback<String>) =
            if (client.getConversation(id) != null) callback.onSuccess(id) else callback.onFailure(ImError(4, "No conversation $id"))
        /**
         * The uid and the sort order are not used; both list calls pass on the client's full
         * fetch.
         */
        override fun fetchConversationList(uid: Long, callback: ListResultCallback<List<ImConversation>>) = client.fetchConversations(callback)
        override fun fetchConversationListBySort(uid: Long, sort: SortType, callback: ListResultCallback<List<ImConversation>>) =
            client.fetchConversations(callback)
        /**
         * Pinned conversations are the fetched list filtered by isStickTop: of five fetched, the
         * two marked stick-top are passed on.
         */
        override fun fetchPinnedConversations(uid: Long, sort: SortType, callback: ListResultCallback<List<ImConversation>>) =
            client.fetchConversations(object : ListResultCallback<List<ImConversation>> {
                override fun onSuccess(result: List<ImConversation>) = callback.onSuccess(result.filter { it.isStickTop })
                override fun onFailure(error: ImError?) = callback.onFailure(error)
            })
        override fun getCachedConversations(): List<ImConversation> = client.conversations
        override fun getConversation(id: String): ImConversation? = client.getConversation(id)
        override fun getConversationList(): List<ImConversation> = client.conversations
        override fun isInitialized() = true
        /**
         * A load is the same as an update: a full fetch, then a lookup by id.
         */
        override fun loadConversation(id: String, callback: ResultCallback<ImConversation>) = updateConversation(id, callback)
        /**
         * The delete is given a null callback, so its outcome is not reported; removeConversations
         * deletes each id in turn through this call.
         */
        override fun removeConversation(id: String) = client.deleteConversation(id, null)
        override fun removeConversations(ids: List<String>) = ids.forEach { removeConversation(it) }
        override fun updateConversation(id: String, callback: ResultCallback<ImConversation>) =
            client.fetchConversations(object : ResultCallback<List<ImConversation>> {
                // The first conversation with a matching id is returned; no match gives error code
                // 4 with the id in its message, the same error fetchConversationId gives.
                override fun onSuccess(result: List<ImConversation>) =
                    result.firstOrNull { it.conversationId == id }?.let { callback.onSuccess(it) } ?: callback.onFailure(ImError(4, "No conversation $id"))
                override fun onFailure(error: ImError?) = callback.onFailure(error)
            })
    }

    private class Participants(private val id: String) : ParticipantManager() {
        private val client get() = IMClient.inst()

        override fun getConversation(): ImConversation? = client.getConversation(id)
        override fun getConversationId() = id
        override fun fetchConversationId(callback: ResultCallback<String>) = callback.onSuccess(id)
        /**
         * The id argument, not this manager's own id, is looked up through
         * ConversationManager.getInstance().
         */
        override fun fetchConversation(id: String, callback: ResultCallback<ImConversation>) =
            getConversationManager().updateConversation(id, callback)
        /**
         * Mute and pin are stored as client conversation settings under the keys mute and
         * stick_top, wrapped so the session list refreshes on success.
         */
        override fun setMuted(muted: Boolean, callback: ResultCallback<ImConversation>) =
            client.setConversationSetting(id, "mute", muted, listRefreshing(callback))
        override fun setTop(top: Boolean, callback: ResultCallback<ImConversation>) =
            client.setConversationSetting(id, "stick_top", top, listRefreshing(callback))

        /** A setting the server took shows in the session list too, which hears no conversation observer. */
        private fun listRefreshing(callback: ResultCallback<ImConversation>) = object : ResultCallback<ImConversation> {
            override fun onSuccess(result: ImConversation) {
                // The list refresh is requested before the caller's callback runs.
                SessionListManager.getInstance().refresh()
                callback.onSuccess(result)
            }

            override fun onFailure(error: ImError?) = callback.onFailure(error)
        }
        /**
         * Leaving deletes the conversation on the client; success hands back an ImConversation
         * built from the string the client returns.
         */
        override fun leaveConversation(id: String, callback: ResultCallback<ImConversation>) =
            client.deleteConversation(id, object : ResultCallback<String> {
                override fun onSuccess(result: String) = callback.onSuccess(ImConversation(result))
                override fun onFailure(error: ImError?) = callback.onFailure(error)
            })
        /**
         * The lifecycle and listener hooks do nothing, and getParticipant returns an empty
         * Participant whatever the id.
         */
        override fun init() {}
        override fun release() {}
        override fun addParticipantListener(listener: ParticipantListener) {}
        override fun getParticipant(id: String) = Participant()
        override fun removeParticipant(id: String) {}
        override fun setConversationExt(ext: Map<String, String>) {}
        override fun addMembers(ids: List<String>, ext: Map<String, String>, callback: ResultCallback<List<Participant>>) = callback.onFailure(UNSUPPORTED)
        override fun addParticipants(conversationId: Long, ids: List<String>, ext: Map<String, String>, callback: ResultCallback<List<Participant>>) = callback.onFailure(UNSUPPORTED)
        override fun batchUpdateParticipants(ids: List<String>, role: Int, ext: Map<String, String>, callback: ResultCallback<BatchUpdateConversationParticipantResponseBody>) = callback.onFailure(UNSUPPORTED)
        /**
         * The callback may be null here; with none, nothing is reported.
         */
        override fun createConversation(ext: Map<String?, String?>?, callback: ResultCallback<ImConversation>?) = callback?.onFailure(UNSUPPORTED) ?: Unit
        /** Keeps [ext] as the conversation's device-only ext. */
        override fun createLocalConversation(ext: Map<String, String>, callback: ResultCallback<in ImConversation>?) {
            // The ext is written first; then a conversation the client holds goes to onSuccess,
            // and an id it does not hold reports UNSUPPORTED.
            client.setLocalExt(id, ext)
            client.getConversation(id)?.let { callback?.onSuccess(it) } ?: callback?.onFailure(UNSUPPORTED)
        }
        override fun fetchLocalParticipants(callback: ResultCallback<List<Participant>>) = callback.onFailure(UNSUPPORTED)
        override fun fetchParticipants(callback: ResultCallback<List<Participant>>) = callback.onFailure(UNSUPPORTED)
        override fun fetchParticipant(id: String, callback: ResultCallback<Participant>) = callback.onFailure(UNSUPPORTED)
        override fun removeMembers(ids: List<String>, ext: Map<String, String>, callback: ResultCallback<List<Participant>>) = callback.onFailure(UNSUPPORTED)
        /**
         * Both outcomes are forwarded as they are, adapting the client's callback to the
         * in-projected one the interface takes.
         */
        override fun updateConversationExt(ext: Map<String, String>, callback: ResultCallback<in ImConversation>) =
            client.updateConversationExt(id, ext, object : ResultCallback<ImConversation> {
                override fun onSuccess(result: ImConversation) = callback.onSuccess(result)
                override fun onFailure(error: ImError?) = callback.onFailure(error)
            })
        override fun updateParticipant(id: String, alias: String, ext: Map<String, String>, callback: ResultCallback<Participant>) = callback.onFailure(UNSUPPORTED)
        override fun updateParticipantRole(id: String, role: Int, ext: Map<String, String>, callback: ResultCallback<Participant>) = callback.onFailure(UNSUPPORTED)
    }

    companion object {
        @JvmField
        val UNSUPPORTED = ImError(-2, "groups are not served by the IM client")

        /**
         * Goes through ConversationManager.getInstance(), not this factory's conversations field.
         */
        private fun getConversationManager() = ConversationManager.getInstance()
    }
}

/*
 * Abstract API for the members and settings of a single IM conversation, plus static helpers that
 * convert conversation ids between Long and String. fromConversationId and get obtain a manager
 * from ImServiceFactory for a given id string. The instance methods then add, remove, fetch and
 * update participants and conversation attributes, mostly reporting through ResultCallback.
 * getOtherUid and toLongId parse the id string back into a Long.
 */
package com.bytedance.ies.im.core.api.conversation

import com.bytedance.im.core.client.callback.ResultCallback
import com.bytedance.im.core.model.ImConversation
import com.bytedance.im.core.model.Participant
import com.bytedance.im.core.proto.BatchUpdateConversationParticipantResponseBody
import com.bytedance.ies.im.core.api.ImServiceFactory
import com.bytedance.ies.im.core.api.conversation.listener.ParticipantListener

abstract class ParticipantManager {
    companion object {
        @JvmStatic
        fun formatConversationId(conversationId: Long): String {
            // Produces the decimal text of the id, so 42L gives "42"; for valid ids this is the
            // inverse of toLongId.
            return conversationId.toString()
        }

        @JvmStatic
        fun fromConversationId(conversationId: String): ParticipantManager {
            // Performs a new factory lookup on each call and passes the string id through
            // unchanged.
            return ImServiceFactory.getInstance().getParticipantManager(conversationId)
        }

        /** The other member of a single chat, whose uid is the chat's id. */
        /** The manager of conversation [conversationId], as [fromConversationId] gives it. */
        @JvmStatic
        fun get(conversationId: String): ParticipantManager = fromConversationId(conversationId)

        /**
         * Treats the conversation id itself as the uid, so a non-numeric id yields 0.
         */
        @JvmStatic
        fun getOtherUid(conversationId: String): Long = toLongId(conversationId)

        @JvmStatic
        fun toLongId(conversationId: String): Long {
            // toLongOrNull returns null for non-numeric or out-of-range text, and that null
            // becomes 0. For example, "123" gives 123, while "abc" and "9223372036854775808" both
            // give 0.
            return conversationId.toLongOrNull() ?: 0L
        }
    }

    abstract fun addMembers(ids: List<String>, ext: Map<String, String>, callback: ResultCallback<List<Participant>>)
    abstract fun addParticipantListener(listener: ParticipantListener)
    abstract fun addParticipants(conversationId: Long, ids: List<String>, ext: Map<String, String>, callback: ResultCallback<List<Participant>>)
    abstract fun batchUpdateParticipants(ids: List<String>, role: Int, ext: Map<String, String>, callback: ResultCallback<BatchUpdateConversationParticipantResponseBody>)
    /**
     * Both ext and callback are nullable here, unlike the other methods.
     */
    abstract fun createConversation(ext: Map<String?, String?>?, callback: ResultCallback<ImConversation>?)
    /**
     * The in-projection accepts callbacks typed for any supertype of ImConversation.
     */
    abstract fun createLocalConversation(ext: Map<String, String>, callback: ResultCallback<in ImConversation>?)
    abstract fun fetchConversation(id: String, callback: ResultCallback<ImConversation>)
    abstract fun fetchConversationId(callback: ResultCallback<String>)
    abstract fun fetchLocalParticipants(callback: ResultCallback<List<Participant>>)
    abstract fun fetchParticipants(callback: ResultCallback<List<Participant>>)
    abstract fun fetchParticipant(id: String, callback: ResultCallback<Participant>)
    abstract fun getConversation(): ImConversation?
    abstract fun getConversationId(): String
    /**
     * Returns a non-null Participant, unlike getConversation.
     */
    abstract fun getParticipant(id: String): Participant
    abstract fun init()
    abstract fun leaveConversation(id: String, callback: ResultCallback<ImConversation>)
    abstract fun release()
    abstract fun removeMembers(ids: List<String>, ext: Map<String, String>, callback: ResultCallback<List<Participant>>)
    abstract fun removeParticipant(id: String)
    abstract fun setConversationExt(ext: Map<String, String>)
    abstract fun setMuted(muted: Boolean, callback: ResultCallback<ImConversation>)
    abstract fun setTop(top: Boolean, callback: ResultCallback<ImConversation>)
    abstract fun updateConversationExt(ext: Map<String, String>, callback: ResultCallback<in ImConversation>)
    abstract fun updateParticipant(id: String, alias: String, ext: Map<String, String>, callback: ResultCallback<Participant>)
    abstract fun updateParticipantRole(id: String, role: Int, ext: Map<String, String>, callback: ResultCallback<Participant>)
}

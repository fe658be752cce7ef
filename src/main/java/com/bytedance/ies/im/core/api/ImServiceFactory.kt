/*
 * Declares accessors for the IM auth, conversation and participant objects, the participant one
 * per conversation id; getInstance looks the bound implementation up in ServiceManager on each
 * call.
 */
package com.bytedance.ies.im.core.api

import com.bytedance.ies.im.core.api.conversation.AuthManager
import com.bytedance.ies.im.core.api.conversation.ConversationManager
import com.bytedance.ies.im.core.api.conversation.ConversationProvider
import com.bytedance.ies.im.core.api.conversation.ParticipantManager
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/** Supplies the IM managers; the IM module binds its implementation in the ServiceManager. */
interface ImServiceFactory {
    fun getAuthManager(): AuthManager
    fun getConversationManager(): ConversationManager
    fun getConversationSource(): ConversationProvider.ConversationSource
    fun getParticipantManager(conversationId: String): ParticipantManager

    companion object {
        /**
         * A missing binding fails with IllegalStateException instead of handing callers null.
         */
        @JvmStatic
        fun getInstance(): ImServiceFactory = ServiceManager.get().getService(ImServiceFactory::class.java)
            ?: throw IllegalStateException("no IM module bound")
    }
}

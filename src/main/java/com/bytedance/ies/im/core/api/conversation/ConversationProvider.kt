package com.bytedance.ies.im.core.api.conversation

import com.bytedance.ies.im.core.api.ImServiceFactory

class ConversationProvider {
    companion object {
        /** A new message to send. */
        @JvmStatic
        fun newMessage(): MessageSender.Builder = MessageSender.Builder.newBuilder()

        /** A new message to send (the form that names its receiver with toUser). */
        @JvmStatic
        fun get(): MessageSender.Builder = MessageSender.Builder.newBuilder()

        @JvmStatic
        fun getSharedInstance(): ConversationSource {
            // The source comes from the factory on every call; this class holds no state.
            return ImServiceFactory.getInstance().getConversationSource()
        }
    }

    /**
     * Marker type with no members; what it exposes depends on the factory's implementation.
     */
    interface ConversationSource
}

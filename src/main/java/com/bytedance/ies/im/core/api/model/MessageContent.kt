package com.bytedance.ies.im.core.api.model

/** The content of a message that the wrapper sends: its fields go out as the message's JSON, of kind msgType. */
abstract class MessageContent(@Transient @JvmField val msgType: Int) {
    /** Whether sending it makes the conversation's time (false: the conversation keeps its place in the list). */
    open val isUpdateConversationTime: Boolean
        get() = true
}

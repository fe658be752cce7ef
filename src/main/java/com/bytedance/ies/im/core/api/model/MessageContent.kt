package com.bytedance.ies.im.core.api.model

/** The content of a message that the wrapper sends: its fields go out as the message's JSON, of kind msgType. */
abstract class MessageContent(@Transient @JvmField val msgType: Int)

/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry): 
 * a message of a conversation: its sender's uid, text and time (ms).
 */
package com.bytedance.im.core.model

class IMMessage(
    var msgId: Long = 0,
    var conversationId: String = "",
    var sender: Long = 0,
    var content: String? = null,
    var createdAt: Long = 0,
)

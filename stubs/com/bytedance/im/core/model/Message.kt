/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry):
 * a message of a conversation as the chat list shows it; two are the same message when their ids are.
 */
package com.bytedance.im.core.model

data class Message(var msgId: Long = 0, var conversationId: String = "", var sender: Long = 0, var content: String? = null)

/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry):
 * the SDK's other name for a conversation, which the group files use.
 */
package com.bytedance.im.core.model

typealias Conversation = ImConversation

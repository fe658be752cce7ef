/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry):
 * what a conversation-list load gives besides the conversations (the app only hands it on).
 */
package com.bytedance.im.core.model

class ImConversationExtra

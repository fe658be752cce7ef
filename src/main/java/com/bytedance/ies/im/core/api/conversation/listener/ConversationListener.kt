package com.bytedance.ies.im.core.api.conversation.listener

/** Told of changes to the conversation list; added through ConversationManager.addConversationListener. */
interface ConversationListener

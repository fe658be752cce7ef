package com.bytedance.ies.im.core.api.conversation.listener

/** Told of changes to a conversation's members; added through ParticipantManager.addParticipantListener. */
interface ParticipantListener

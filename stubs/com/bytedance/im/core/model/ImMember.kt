/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry):
 * a conversation's member record as a conversation holds it (the account's own one in a group).
 */
package com.bytedance.im.core.model

open class ImMember(conversationId: String = "", uid: Long = 0, role: Int = 0) : Member(conversationId, uid, role)

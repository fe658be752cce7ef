/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry):
 * a group member: its conversation, uid and role (a GroupRole value).
 */
package com.bytedance.im.core.model

open class Member(var conversationId: String = "", var uid: Long = 0, var role: Int = 0)

/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry):
 * a group member: its conversation, uid, role (a GroupRole value), secUid (when the server gives one)
 * and alias in the group.
 */
package com.bytedance.im.core.model

open class Member(var conversationId: String = "", var uid: Long = 0, var role: Int = 0) {
    var secUid: String? = null

    /** The name the member goes by in this group, when one is set. */
    var alias: String? = null
}

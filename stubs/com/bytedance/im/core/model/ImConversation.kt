/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry): 
 * a conversation as the client holds it: a single chat (whose id is the other member's uid) or a
 * group, its other members' uids, name, unread count, last message and settings.
 */
package com.bytedance.im.core.model

import com.bytedance.im.core.client.IMClient

open class ImConversation(var conversationId: String = "") {
    var conversationType: Int = TYPE_SINGLE
    var name: String? = null
    var members: List<String> = emptyList()
    /** The roles (GroupRole values) of the group's members that have one besides ordinary, by uid. */
    var memberRoles: Map<String, Int> = emptyMap()
    var unreadCount: Int = 0
    var lastMessage: IMMessage? = null
    var isMute: Boolean = false
    var isStickTop: Boolean = false
    var updatedTime: Long = 0
    var draftTime: Long = 0
    /** Whether the server keeps the chat in the strangers' box (the other member is not a friend). */
    var isStranger: Boolean = false
    /** A group's icon url (null for a single chat, or a group without one). */
    var icon: String? = null
    /** The conversation's settings that its members share (ext); null until the server gives some. */
    var coreInfo: CoreInfo? = null
    /** A group's short id, the number the server gives it besides its conversation id (0 for a single chat). */
    var conversationShortId: Long = 0
    /** Whether the account is still a member of the group (one it left or was removed from is not). */
    var isMember: Boolean = true
    /** The account's own member record in a group (its role); null for a single chat. */
    var member: ImMember? = null
    /** A group's status on the server: 0 normal, else restricted (the server stopped the group). */
    var status: Int = 0

    /** A single chat's members as member records (the server gives uids only). */
    val singleChatMembers: List<Member>?
        get() = if (isSingleChat) members.map { Member(conversationId, it.toLongOrNull() ?: 0) } else null

    /** How many members the conversation has: the other members, and the account while it is one. */
    val memberCount: Int
        get() = members.size + if (isMember) 1 else 0

    /** The shared settings (ext) and, for a group, its name and announcement (notice, the ext's "a:s_notice"). */
    class CoreInfo(var ext: Map<String, String> = emptyMap()) {
        var name: String? = null
        var notice: String? = null
    }

    /** What the app keeps on the conversation on this device only (local ext; null: nothing), as the client keeps it. */
    fun getLocalExt(): MutableMap<String, String>? = IMClient.inst().getLocalExt(conversationId)

    fun setLocalExt(ext: Map<String, String>?) = IMClient.inst().setLocalExt(conversationId, ext)

    /** The conversation's settings as the server keeps them (their ext): here the shared settings, [coreInfo]. */
    fun getSettingInfo(): CoreInfo? = coreInfo

    val isSingleChat: Boolean
        get() = conversationType == TYPE_SINGLE

    companion object {
        const val TYPE_SINGLE = 1
        const val TYPE_GROUP = 2
    }
}

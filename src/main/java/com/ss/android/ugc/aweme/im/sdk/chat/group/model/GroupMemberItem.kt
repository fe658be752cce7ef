package com.ss.android.ugc.aweme.im.sdk.chat.group.model

import com.bytedance.im.core.model.Member
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.im.service.model.IMUser

/**
 * A group member as the member lists show it: the group's member record and, once fetched, the
 * member's user. The name is the member's alias in the group, else the user's name.
 */
class GroupMemberItem(var user: IMUser? = null, var member: Member? = null) : IMContact(), MemberItem {
    /** Where the member stands in the group's list (the owner first, then in the order they joined); lists sort by it. */
    var sortWeight: Int? = null

    override val displayAvatar: UrlModel?
        get() = user?.displayAvatar

    override val displayName: String?
        get() = member?.alias?.takeIf { it.isNotEmpty() } ?: user?.displayName

    override val nickName: String?
        get() = user?.nickName

    override val userName: String?
        get() = user?.userName

    /** The member's uid (0 when neither the member nor the user gives one). */
    val uid: Long
        get() = member?.uid ?: user?.uid?.toLongOrNull() ?: 0

    override fun toUidString(): String = member?.uid?.toString() ?: user?.toUidString() ?: ""

    override fun equals(other: Any?): Boolean = this === other || other is GroupMemberItem && toUidString() == other.toUidString()

    override fun hashCode(): Int = toUidString().hashCode()
}

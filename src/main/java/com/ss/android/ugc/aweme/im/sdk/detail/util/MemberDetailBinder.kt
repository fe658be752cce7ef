package com.ss.android.ugc.aweme.im.sdk.detail.util

import com.ss.android.ugc.aweme.im.sdk.chat.group.model.GroupMemberItem

/** The member rows' text: what a search of the group's members matches. */
object MemberDetailBinder {
    /**
     * The members whose shown name (alias in the group, else name), nickname or handle (unique id)
     * holds the keyword, whatever the case; in the members' order.
     */
    @JvmStatic
    fun search(members: List<GroupMemberItem>, keyword: String): List<GroupMemberItem> = members.filter {
        listOf(it.displayName, it.nickName, it.user?.displayId).any { text -> text?.contains(keyword, true) == true }
    }
}

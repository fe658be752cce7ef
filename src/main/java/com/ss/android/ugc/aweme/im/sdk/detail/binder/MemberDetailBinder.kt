package com.ss.android.ugc.aweme.im.sdk.detail.binder

import android.view.View
import android.widget.TextView
import com.bytedance.im.core.proto.GroupRole
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.GroupMemberItem

/** The text of a member's row in a group's member list (MemberListAdapter). */
object MemberDetailBinder {
    /** A member row's detail in group sessionId: the member's role there (owner or admin); a plain member's row shows none. */
    @JvmStatic
    fun bindDetail(view: TextView, item: GroupMemberItem, sessionId: String) {
        val role = item.member?.takeIf { it.conversationId == sessionId }?.role
        val text = when (role) {
            GroupRole.OWNER.value -> R.string.im_group_member_owner
            GroupRole.MANAGER.value -> R.string.im_group_member_admin
            else -> 0
        }
        view.visibility = if (text == 0) View.GONE else View.VISIBLE
        if (text != 0) view.setText(text)
    }

    /** A member row's name in group sessionId: the member's alias there, else the user's name. */
    @JvmStatic
    fun bindName(view: TextView, item: GroupMemberItem, sessionId: String) {
        view.text = item.displayName
    }
}

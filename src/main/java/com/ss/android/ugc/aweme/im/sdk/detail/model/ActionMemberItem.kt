package com.ss.android.ugc.aweme.im.sdk.detail.model

import com.ss.android.ugc.aweme.im.sdk.chat.group.model.MemberItem

/**
 * The member list's remove entry of group sessionId (RemoveViewHolder): in manage mode it picks
 * admins to remove, else members to remove.
 */
class ActionMemberItem(@JvmField val sessionId: String?, val isManageMode: Boolean = false) : MemberItem

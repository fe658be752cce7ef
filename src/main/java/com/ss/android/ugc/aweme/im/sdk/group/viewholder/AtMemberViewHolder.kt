package com.ss.android.ugc.aweme.im.sdk.group.viewholder

import android.view.ViewGroup
import com.ss.android.ugc.aweme.im.sdk.group.viewmodel.GroupMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.viewholder.RelationMemberSelectViewHolder

/**
 * A group member row of the @-members list: the pick-contacts row, checked while the member is among
 * the picked members of the host's [GroupMemberListViewModel].
 */
class AtMemberViewHolder(parent: ViewGroup) : RelationMemberSelectViewHolder(parent, GroupMemberListViewModel::class.java)

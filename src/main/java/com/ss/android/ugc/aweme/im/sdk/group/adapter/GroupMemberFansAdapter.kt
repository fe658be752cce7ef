package com.ss.android.ugc.aweme.im.sdk.group.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.BaseSelectListAdapter
import com.ss.android.ugc.aweme.im.sdk.relations.viewholder.BaseSelectViewHolder
import com.ss.android.ugc.aweme.im.sdk.group.viewholder.GroupMemberFansViewHolder
import com.ss.android.ugc.aweme.im.service.model.IMContact

/** The rows of a group member's fans list (RelationAdapterFactory's type 7): avatar and name, marked when the fan is already in the group; nothing to pick. */
class GroupMemberFansAdapter(owner: LifecycleOwner) : BaseSelectListAdapter<IMContact>(owner) {
    override fun onCreateSelectViewHolder(parent: ViewGroup, viewType: Int): BaseSelectViewHolder<IMContact> =
        GroupMemberFansViewHolder(parent)
}

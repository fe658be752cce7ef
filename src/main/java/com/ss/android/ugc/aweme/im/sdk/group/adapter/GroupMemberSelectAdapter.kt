/*
 * Picks live in the activity-scoped GroupMemberListViewModel, not in the adapter. Each holder's
 * item view forwards its taps to the listener from getOnItemClickListener, which toggles the
 * tapped member in that view model.
 */
package com.ss.android.ugc.aweme.im.sdk.group.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.bytedance.im.core.proto.GroupRole
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.GroupMemberItem
import com.ss.android.ugc.aweme.im.sdk.group.viewholder.GroupMemberSelectViewHolder
import com.ss.android.ugc.aweme.im.sdk.group.viewmodel.GroupMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.BaseSelectListAdapter
import com.ss.android.ugc.aweme.im.sdk.relations.viewholder.BaseSelectViewHolder
import com.ss.android.ugc.aweme.im.service.model.IMContact

/**
 * The members' rows of a pick-members page (RelationAdapterFactory's types 5, 9 and 10), over the
 * host's GroupMemberListViewModel: a tap picks or unpicks a member, except the group's owner.
 */
class GroupMemberSelectAdapter(owner: LifecycleOwner) : BaseSelectListAdapter<IMContact>(owner) {
    private val viewModel by lazy {
        // The owner must be a FragmentActivity for this cast. The key is the class name
        // GroupMemberRemoveFragment also uses, so the adapter and the fragment share one
        // selection.
        ViewModelProvider(owner as FragmentActivity)
            .get(GroupMemberListViewModel::class.java.name, GroupMemberListViewModel::class.java)
    }

    /**
     * The position is read from adapterPosition at tap time, so a moved row reports where it is
     * now.
     */
    override fun onCreateSelectViewHolder(parent: ViewGroup, viewType: Int): BaseSelectViewHolder<IMContact> =
        GroupMemberSelectViewHolder(parent).also { holder ->
            holder.itemView.setOnClickListener { holder.onItemClickListener?.invoke(0, holder.adapterPosition, it) }
        }

    /**
     * Only a GroupMemberItem whose member role equals GroupRole.OWNER's value is skipped; an item
     * of any other type has no role and can always be toggled.
     */
    override fun getOnItemClickListener(): Function3<Int, Int, View, Unit> = { _, position, _ ->
        val item = getItemAt(position)
        if (item != null && (item as? GroupMemberItem)?.member?.role != GroupRole.OWNER.value) {
            viewModel.toggleSelection(item)
        }
    }
}

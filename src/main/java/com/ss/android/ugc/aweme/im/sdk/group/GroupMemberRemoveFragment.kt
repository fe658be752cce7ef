package com.ss.android.ugc.aweme.im.sdk.group

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.bytedance.im.core.model.ImConversation
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.group.adapter.GroupMemberSelectAdapter
import com.ss.android.ugc.aweme.im.sdk.group.viewmodel.GroupMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.BaseSelectListAdapter
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.service.model.IMContact

/**
 * Picks members of group session_id to take out of it (select type 5, from the member list's
 * remove entry): the members but the account, the owner dimmed and not picked; confirm removes the
 * picked ones and closes with result 221, or tells of a failure and stays.
 */
class GroupMemberRemoveFragment : GroupMemberChangeFragment() {
    private val listAdapter by lazy { GroupMemberSelectAdapter(requireActivity()) }

    override fun getAdapter(): BaseSelectListAdapter<IMContact> = listAdapter

    override fun createViewModel(owner: LifecycleOwner): BaseMemberListViewModel =
        ViewModelProvider(requireActivity(), getViewModelFactory())
            .get(GroupMemberListViewModel::class.java.name, GroupMemberListViewModel::class.java).apply {
                memberLimit = selectType
                groupId = sessionId
                setSelectMode(3)
            }

    override fun getTitle(): String = getString(R.string.im_group_remove_members)

    override val confirmText = R.string.im_group_remove

    override val resultCode = 221

    override fun change(id: String, uids: List<String>, callback: (ImConversation?) -> Unit) =
        GroupManager.get().removeMembers(id, uids, callback)
}

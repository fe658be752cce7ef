package com.ss.android.ugc.aweme.im.sdk.group

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.group.viewmodel.GroupMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.PickFragment

/**
 * The members of group session_id to mention (select type 6, rows of AtMemberAdapter): the other
 * members, sorted by name with the index; a tap picks or unpicks one, confirm closes with the picked.
 */
class AtMemberFragment : PickFragment() {
    override fun createViewModel(owner: LifecycleOwner): BaseMemberListViewModel =
        ViewModelProvider(requireActivity(), getViewModelFactory())
            .get(GroupMemberListViewModel::class.java.name, GroupMemberListViewModel::class.java).apply {
                memberLimit = selectType
                groupId = arguments?.getString("session_id")
            }

    override fun getTitle(): String = getString(R.string.im_at_member_title)
}

package com.ss.android.ugc.aweme.im.sdk.group

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.group.viewmodel.GroupMemberFansViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseSelectFragment

/**
 * The account's fans beside group session_id (select type 7, rows of GroupMemberFansAdapter): each
 * fan, marked when already a member of the group; a search by name; a failed load shows the error.
 */
class GroupMemberFansFragment : BaseSelectFragment() {
    override fun getLayoutId(): Int = R.layout.im_select_member_fragment

    override fun createViewModel(owner: LifecycleOwner): BaseMemberListViewModel =
        ViewModelProvider(requireActivity(), getViewModelFactory())
            .get(GroupMemberFansViewModel::class.java.name, GroupMemberFansViewModel::class.java).apply {
                groupId = arguments?.getString("session_id")
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel as GroupMemberFansViewModel).loadError.observe(viewLifecycleOwner) { showErrorStatus() }
    }

    override fun getTitle(): String = getString(R.string.im_group_member_fans_title)
}

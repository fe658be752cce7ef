package com.ss.android.ugc.aweme.im.sdk.group

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.group.viewmodel.GroupListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseSelectFragment

/**
 * My groups, full screen (select types 2, 3 and 11; the bottom-sheet form is
 * GroupListBottomSheetFragment): the account's groups with a search by name; a group opens its chat,
 * or, with key_select_mode 3, is picked (at most key_number_limit). Back closes.
 */
class GroupListFragment : BaseSelectFragment() {
    override fun getLayoutId(): Int = R.layout.im_select_member_fragment

    override fun createViewModel(owner: LifecycleOwner): BaseMemberListViewModel =
        ViewModelProvider(requireActivity(), getViewModelFactory())
            .get(GroupListViewModel::class.java.name, GroupListViewModel::class.java).apply {
                selectType = this@GroupListFragment.selectType
                limit = arguments?.getInt("key_number_limit", 10) ?: 10
                arguments?.getInt("key_select_mode", -1)?.takeIf { it != -1 }?.let { setSelectMode(it) }
            }

    override fun getTitle(): String = getString(R.string.im_select_group)
}

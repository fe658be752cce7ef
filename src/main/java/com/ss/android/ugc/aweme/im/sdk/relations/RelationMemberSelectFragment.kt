/*
 * Plugs contact picking into PickFragment: it supplies the activity-scoped
 * RelationMemberListViewModel and the pick-contacts title.
 */
package com.ss.android.ugc.aweme.im.sdk.relations

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.relations.model.RelationMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.PickFragment

/**
 * Picks contacts among the account's followings (select type 1, rows of
 * RelationMemberSelectListAdapter); confirm closes with the picked.
 */
class RelationMemberSelectFragment : PickFragment() {
    /**
     * Keyed by the class name and scoped to the activity, so SearchHeadListView and
     * RelationMemberListAdapter on the same activity get this same instance.
     */
    override fun createViewModel(owner: LifecycleOwner): BaseMemberListViewModel =
        ViewModelProvider(requireActivity(), getViewModelFactory())
            .get(RelationMemberListViewModel::class.java.name, RelationMemberListViewModel::class.java).apply {
                // Set again on every creation call, from selectType.
                memberLimit = selectType
            }

    override fun getTitle(): String = getString(R.string.im_pick_contacts_title)
}

/*
 * Shows followers with recommendations after them: given the previous list state and a
 * recommendation list, it submits their concatenation to the fragment's adapter.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.following.repository.FollowRelationItem

/**
 * Append recommend list to followers
 */
class AppendRecommendListAction(private val fragment: FollowerRelationFragment) :
        (IdentitySubscriber, ListState<Any, FollowRelationItem>, List<Any>) -> Unit {
    override fun invoke(s: IdentitySubscriber, oldState: ListState<Any, FollowRelationItem>, recommendList: List<Any>) {
        // The body is skipped when PatchProxy reports the call as supported through
        // changeQuickRedirect.
        if (PatchProxy.proxy(
                arrayOf<Any>(s, oldState, recommendList),
                this,
                changeQuickRedirect, false, 110085
            ).isSupported
        ) {
            return
        }
        // The + builds a new list with followers first, so 3 shown rows and 2 recommendations
        // submit 5 items in that order.
        fragment.followListAdapter.submitList(oldState.list + recommendList)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Given a FollowingRelationState, calls feedUtils.loadMore() when the recommend list is null or
 * empty, and otherwise refreshes the fragment's empty view.
 */
package com.ss.android.ugc.aweme.following.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowingRelationState

internal class EmptyStateHandler(private val fragment: FollowingRelationFragment) : (FollowingRelationState) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(it: FollowingRelationState) {
        if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 110250).isSupported) return
        // A null list makes isEmpty() null, and null != false holds, so a null list counts as
        // empty.
        if (it.recommendList?.isEmpty() != false) {
            fragment.viewModel().feedUtils.loadMore()
        } else {
            fragment.emptyView().refresh()
        }
    }
}

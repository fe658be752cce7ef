/*
 * Runs with each follower-relation state and switches the fragment to recommended users once the
 * list is finally empty.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.Success
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowerRelationState

class EmptyListRetryHandler(
    private val fragment: FollowerRelationFragment
) : Function1<FollowerRelationState, Unit> {
    override fun invoke(state: FollowerRelationState) {
        if (PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 110113).isSupported) {
            return
        }
        // All three must hold: no items, no further pages, and either refresh or load-more
        // finished with Success; an empty list still loading or failed triggers nothing.
        if (state.listState.isEmpty() && !state.listState.payload.hasMore && (state.listState.loadMore is Success<*> || state.listState.refresh is Success<*>)
        ) {
            fragment.showRecommendUsers()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

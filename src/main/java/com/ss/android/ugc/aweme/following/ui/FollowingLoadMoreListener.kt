/*
 * Loads the next page of the fragment's relation list when the adapter asks for more, but only if
 * the view model's state carries a non-zero cursor.
 */
package com.ss.android.ugc.aweme.following.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter

internal class FollowingLoadMoreListener(private val fragment: FollowingRelationFragment) : LoadMoreRecyclerViewAdapter.LoadMoreListener {
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}

	override fun loadMore() {
		if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 110196).isSupported) return
		// The cursor check runs on each state this subscription delivers, not once at setup.
		fragment.subscribeState(fragment.relationViewModel()) { state ->
			if (PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 110195).isSupported) return@subscribeState
			// A zero cursor means there is nothing more to load
			if (state.listState.payload.cursor != 0L) fragment.loadMore()
		}
	}
}

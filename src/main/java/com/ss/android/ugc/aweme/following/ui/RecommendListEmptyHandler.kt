/*
 * Chooses which source to page next from the state. With no recommend list, the follower list
 * controller loads more; otherwise the recommend user list view model does.
 */
package com.ss.android.ugc.aweme.following.ui

import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowerRelationState

internal class RecommendListEmptyHandler(private val fragment: FollowerRelationFragment) : Function1<FollowerRelationState, Unit> {
	override fun invoke(state: FollowerRelationState) {
		// A null recommendList takes the same branch as an empty one.
		if (state.recommendList.isNullOrEmpty()) {
			fragment.followerRelationViewModel().listController.loadMore()
		} else {
			fragment.recommendUserListViewModel().loadMore()
		}
	}
}

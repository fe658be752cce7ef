/*
 * Reports whether the follower list has no items at all. It is true only when the values from
 * refresh.a() and loadMore.a() are both null or empty.
 */
package com.ss.android.ugc.aweme.following.ui

import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowerRelationState

internal object NoListItemsChecker : Function1<FollowerRelationState, Boolean> {
	override fun invoke(state: FollowerRelationState): Boolean {
		val refreshEmpty = state.listState.refresh.a().isNullOrEmpty()
		val loadMoreEmpty = state.listState.loadMore.a().isNullOrEmpty()

		// For example, a null refresh value with an empty loadMore value gives true, while any
		// item in either gives false.
		return refreshEmpty && loadMoreEmpty
	}
}

/*
 * Handles the adapter's load-more request by checking the follower relation state and, when paging
 * can go on, passing a RecommendListEmptyHandler to the fragment.
 */
package com.ss.android.ugc.aweme.following.ui

import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.following.repository.FollowRelationItem

internal class FollowerLoadMoreListener(private val fragment: FollowerRelationFragment) : LoadMoreRecyclerViewAdapter.LoadMoreListener {
	override fun loadMore() {
		fragment.a(fragment.followerRelationViewModel()) invoke@{
			// Returns without loading only when both conditions hold. For example, cursor 0 with a
			// null recommendList stops here, while cursor 20 goes on.
			if (it.listState.payload.cursor == 0L && it.recommendList.isNullOrEmpty()) return@invoke

			fragment.a(fragment.followerRelationViewModel(), RecommendListEmptyHandler(fragment))
		}
	}
}

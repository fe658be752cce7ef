package com.ss.android.ugc.aweme.recommend.viewmodel

import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.Loading
import com.bytedance.jedi.arch.ext.list.DistinctBoolean
import com.ss.android.ugc.aweme.friends.recommendlist.repository.RecommendListRepository

/**
 * Loads the users recommended to follow, page by page ([refresh] from the first, [loadMore] the
 * next while there are more), through the friends' recommend list.
 */
class RecommendUserListViewModel : JediViewModel<RecommendUserListState>() {

    private val repository by lazy { RecommendListRepository() }

    override fun defaultState() = RecommendUserListState()

    fun refresh() = load(0)

    fun loadMore() = withState {
        if (it.hasMore?.value == true && it.loadMore !is Loading) load(it.cursor)
    }

    private fun load(cursor: Int) {
        // The request's arguments go in the query's order: count, cursor, target user, recommend type ...
        repository.fetchRecommendList(20, cursor, null, state.recommendUserType, null, null, null, null, null, null).execute { async ->
            // Each user carries the id of the request that recommended them.
            val page = async()?.also { page -> page.userList.forEach { it.requestId = page.rid.orEmpty() } }
            val next = if (page == null) this else copy(
                list = if (cursor == 0) page.userList else list.orEmpty() + page.userList,
                hasMore = DistinctBoolean(page.hasMore()), cursor = page.cursor)
            if (cursor == 0) next.copy(refresh = async) else next.copy(loadMore = async)
        }
    }
}

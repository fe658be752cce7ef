package com.ss.android.ugc.aweme.friends.friendlist

import com.bytedance.jedi.arch.ext.list.ListMiddleware
import com.ss.android.ugc.aweme.base.arch.JediBaseViewModel
import com.ss.android.ugc.aweme.friends.adapter.FriendItem
import com.ss.android.ugc.aweme.story.shootvideo.friends.model.StoryFriendsResponse
import com.ss.android.ugc.aweme.friends.friendlist.repository.FriendListViewModel as FriendListGraph

/**
 * The friend list page's state: [friendListMiddleware] loads the account's friends (GET
 * /aweme/v1/friends/) from the first page, and each next page from the cursor the last one gave.
 */
class FriendListViewModel : JediBaseViewModel<FriendListState>() {
    private val graph = FriendListGraph()

    val friendListMiddleware = ListMiddleware<FriendListState, FriendItem, FriendListPageState>(
            { _ -> graph.fetchFriendList(PAGE_SIZE, 0, 0).map { page(it) } },
            { state -> graph.fetchFriendList(PAGE_SIZE, state.listState.payload.cursor?.toIntOrNull() ?: 0, 0).map { page(it) } }
    )

    private fun page(response: StoryFriendsResponse): Pair<List<FriendItem>, FriendListPageState> =
            (response.friends ?: emptyList()).map { FriendItem(it) } to
                    FriendListPageState(response.isHasMore, 0, 0, PAGE_SIZE, response.cursor.toString())

    override fun defaultState() = FriendListState()

    override fun onStoreCreated() {
        friendListMiddleware.a(FriendListState::listState) { copy(listState = it) }
        attachMiddleware(friendListMiddleware)
    }

    fun friendListLoadMore() = friendListMiddleware.loadMore()

    /** The graph's syncs with the shared user cache end with this view model. */
    override fun onCleared() {
        super.onCleared()
        graph.clearSyncs()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.bytedance.jedi.arch.ext.list.ListMiddleware
import com.bytedance.jedi.arch.ext.list.ListState
import com.ss.android.ugc.aweme.base.arch.JediBaseViewModel
import com.ss.android.ugc.aweme.friends.api.FriendsRecommendRepository
import com.ss.android.ugc.aweme.friends.recommendlist.repository.RecommendListRepository
import com.ss.android.ugc.aweme.user.repository.RecommendUserItem
import com.ss.android.ugc.aweme.utils.permission.PermissionChecker
import io.reactivex.Single

/**
 * The find-friends page's recommended users: [recommendListMiddleware] loads the first page
 * ([Refresh]) and the following ones ([LoadMore], from the cursor of the last) into
 * recommendListState, a user that is newly recommended marked as such (recommendType 1).
 */
class RecommendListViewModel : JediBaseViewModel<RecommendListState>() {
    val repository: FriendsRecommendRepository = RecommendListRepository()

    /** Sent with a list request: whether the app may read the contacts (address_book_access). */
    val pageType: Int
        get() = PermissionChecker.getContactsPermissionStatus()

    private val listMapper: (Any?) -> List<Any?> = { page ->
        (page as IsEmptyProperty).recommendList.userList.map { RecommendUserItem(it, if (it.isNewRecommend) 1 else 0) }
    }

    /** A first page starts the items anew; a following one is appended to the items shown. */
    private val payloadMapper: (RecommendListState, Any?) -> Any? = { state, page ->
        val property = page as IsEmptyProperty
        if (property.requestType == 9) {
            RecommendMerger(state, property)
        } else {
            ListProperty(property.recommendList.userList, property.recommendList.hasMore(), property.recommendList.cursor)
        }
    }

    private val loadMorePage: (RecommendListState) -> Single<Any?> = { state ->
        Single.fromObservable(repository.fetchRecommendList(30, state.recommendListState.payload.cursor, null, 3,
                state.yellowPointCount, pageType, state.reportId, null,
                PermissionChecker.getLocationPermissionStatus(), null)
                .map<Any?> { RecommendMapper(state).apply(it) })
    }

    val recommendListMiddleware = ListMiddleware<RecommendListState, Any, ListProperty>(
            { state -> Refresh(listMapper, payloadMapper, this)(state).map { (list, payload) -> list.filterNotNull() to payload as ListProperty? } },
            { state -> LoadMore(loadMorePage, listMapper, payloadMapper)(state).map { (list, payload) -> list.filterNotNull() to payload as ListProperty? } }
    )

    override fun defaultState() = RecommendListState()

    override fun onStoreCreated() {
        recommendListMiddleware.a(RecommendListState::recommendListState) { copy(recommendListState = it) }
        attachMiddleware(recommendListMiddleware)
    }

    /** The repository's syncs with the shared user cache end with this view model. */
    override fun onCleared() {
        super.onCleared()
        repository.clearSyncs()
    }

    /** Drops the list loaded so far, so that the next refresh starts from the first page. */
    fun reset() {
        setState { copy(recommendListState = ListState(ListProperty(listOf(), true, 0))) }
    }

    /** Puts the list's items into [holders] as they stand ([ListReset]); no source tells what [reset] changes. */
    fun collectItems(holders: ArrayList<Any>, state: RecommendListState, reset: Boolean) {
        holders.addAll(state.recommendListState.list)
    }

    /**
     * The list with the users to follow back ([followBackList], [FetchResultConsumer]) first, then the list's other items;
     * no source tells how [newRecommendCount] shows.
     */
    fun buildRecommendItems(followBackList: List<RecommendUserItem>, state: RecommendListState, newRecommendCount: Int): List<Any> =
            followBackList + state.recommendListState.list.filter { item -> followBackList.none { it.user.uid == (item as? RecommendUserItem)?.user?.uid } }
}

package com.ss.android.ugc.aweme.following.ui.viewmodel

import com.bytedance.jedi.arch.Fail
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.Loading
import com.bytedance.jedi.arch.Success
import com.bytedance.jedi.arch.ext.list.BoolState
import com.ss.android.ugc.aweme.account.AccountUserProxyService
import com.ss.android.ugc.aweme.following.repository.FollowRelationItem
import com.ss.android.ugc.aweme.following.repository.FollowerListRepository

/**
 * The users who follow [uid]: [refresh] loads the first page and [loadMore] the next one, through
 * [FollowerListRepository]; the list state's payload holds where the next page starts (0: none).
 */
class FollowerRelationViewModel : JediViewModel<FollowerRelationState>() {
    var uid = ""
    var secUid = ""

    private val repository by lazy { FollowerListRepository() }

    override fun defaultState() = FollowerRelationState()

    /** The repository's syncs with the shared user cache end with this view model. */
    override fun onCleared() {
        super.onCleared()
        repository.clearSyncs()
    }

    fun refresh() = load(0L)

    fun loadMore() = withState {
        if (it.listState.payload.cursor != 0L && it.listState.loadMore !is Loading) load(it.listState.payload.cursor)
    }

    /** The paging of the list: this view model. */
    val listController: FollowerRelationViewModel
        get() = this

    /** Asks for the users recommended after the list; set by the page that shows them. */
    var recommendLoader: (() -> Unit)? = null

    /** Loads the page at [offset] when [hasMore]; false when the list has no more pages. */
    fun tryLoadMore(hasMore: Boolean, pageSize: Int, offset: Int): Boolean {
        if (!hasMore) return false
        load(offset.toLong(), if (pageSize > 0) pageSize else 20)
        return true
    }

    /**
     * Starts loading the recommended users when the list is the signed-in user's own, all of it is
     * in and nothing is recommended yet; says whether it did. [followerCount] is the page's total.
     */
    fun tryLoadRecommendList(userId: String, secUserId: String, followerCount: Int): Boolean {
        val loader = recommendLoader
        if (loader == null || userId != AccountUserProxyService.get().curUserId || state.listState.payload.hasMore
            || !state.recommendList.isNullOrEmpty()) return false
        loader()
        return true
    }

    /** The rows shown after the list: the recommended users under their title. */
    fun setRecommendList(recommendList: List<Any>) = setState { copy(recommendList = recommendList) }

    /** Keeps the tip shown under the list (empty: the tip row without text). */
    fun appendTipItem(description: String) = setState { copy(isHotsoonHasMore = true, hotsoonText = description) }

    private fun load(cursor: Long, count: Int = 20) {
        repository.queryFollowerList(uid, secUid, cursor, count, 0, 0, 0, 0, 0).execute { async ->
            val page = async()
            val loaded = page?.block.orEmpty()
            val async = if (page != null) Success(loaded) else if (async is Fail) Fail(async.error) else Loading()
            val next = if (page == null) listState else listState.copy(
                payload = FollowRelationItem(cursor = if (page.hasMore) page.offset.toLong() else 0L, hasMore = page.hasMore,
                    pageSize = count, offset = page.offset, userId = uid, secUserId = secUid, followerCount = page.total),
                list = if (cursor == 0L) loaded else listState.list + loaded)
                .let { it.copy(isEmpty = BoolState(it.list.isEmpty())) }
            copy(listState = if (cursor == 0L) next.copy(refresh = async) else next.copy(loadMore = async))
        }
    }
}

package com.ss.android.ugc.aweme.following.ui.viewmodel

import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.Fail
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.Loading
import com.bytedance.jedi.arch.Success
import com.ss.android.ugc.aweme.following.repository.FollowRelationItem
import com.ss.android.ugc.aweme.following.repository.FollowingListRepository
import com.ss.android.ugc.aweme.profile.model.User

/**
 * The users that [uid] follows: [refresh] loads the first page and [loadMore] the next one, through
 * [FollowingListRepository]; the list state's payload holds where the next page starts (0: none).
 */
class FollowingRelationViewModel : JediViewModel<FollowingRelationState>() {
    var uid = ""
    var secUid = ""

    private val repository by lazy { FollowingListRepository() }

    @Volatile
    private var generation = 0

    override fun defaultState() = FollowingRelationState()

    /** The repository's syncs with the shared user cache end with this view model. */
    override fun onCleared() {
        super.onCleared()
        repository.clearSyncs()
    }

    /** The users loaded for the user [key], if that is this list's. */
    fun getList(key: String): List<User>? = if (key == uid) state.listState.list else null

    fun refresh() = load(0L)

    /**
     * Whether the paging still holds the list's end: more pages follow, or a load is running; only
     * a list that is all in gets rows after it.
     */
    fun isItemDone(hasMore: Boolean, refresh: Async<*>, loadMore: Async<*>) = hasMore || refresh is Loading || loadMore is Loading

    /** The rows shown after the list: the recommended users under their title. */
    fun setRecommendList(recommendList: List<Any>) = setState { copy(recommendList = recommendList) }

    fun loadMore() = withState {
        if (it.listState.payload.cursor != 0L && it.listState.loadMore !is Loading) load(it.listState.payload.cursor)
    }

    private fun load(cursor: Long) {
        if (cursor == 0L) generation++
        val gen = generation
        repository.queryFollowingList(uid, secUid, cursor, 20, 0, 0, 0, 0, 0, 0).execute { async ->
            val stale = cursor != 0L && gen != generation
            val page = async()
            val loaded = page?.block.orEmpty()
            val async = if (page != null) Success(loaded) else if (async is Fail) Fail(async.error) else Loading()
            val next = if (page == null) listState else listState.copy(
                payload = FollowRelationItem(cursor = if (page.hasMore) page.offset.toLong() else 0L, hasMore = page.hasMore),
                list = if (cursor == 0L) loaded else listState.list + loaded)
            copy(listState = if (cursor == 0L) next.copy(refresh = async) else if (stale) listState.copy(loadMore = async) else next.copy(loadMore = async))
        }
    }
}

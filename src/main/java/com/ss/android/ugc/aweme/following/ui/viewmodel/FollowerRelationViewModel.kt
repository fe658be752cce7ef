package com.ss.android.ugc.aweme.following.ui.viewmodel

import com.bytedance.jedi.arch.Fail
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.Loading
import com.bytedance.jedi.arch.Success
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

    fun refresh() = load(0L)

    fun loadMore() = withState {
        if (it.listState.payload.cursor != 0L && it.listState.loadMore !is Loading) load(it.listState.payload.cursor)
    }

    private fun load(cursor: Long) {
        repository.queryFollowerList(uid, secUid, cursor, 20, 0, 0, 0, 0, 0).execute { async ->
            val page = async()
            val loaded = page?.block.orEmpty()
            val async = if (page != null) Success(loaded) else if (async is Fail) Fail(async.error) else Loading()
            val next = if (page == null) listState else listState.copy(
                payload = FollowRelationItem(cursor = if (page.hasMore) page.offset.toLong() else 0L, hasMore = page.hasMore),
                list = if (cursor == 0L) loaded else listState.list + loaded)
            copy(listState = if (cursor == 0L) next.copy(refresh = async) else next.copy(loadMore = async))
        }
    }
}

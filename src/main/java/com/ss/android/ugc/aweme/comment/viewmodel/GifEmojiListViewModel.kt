package com.ss.android.ugc.aweme.comment.viewmodel

import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ext.list.ListMiddleware
import com.bytedance.jedi.arch.ext.list.ListState
import com.bytedance.jedi.arch.ext.list.c
import com.bytedance.jedi.arch.ext.list.r
import com.ss.android.ugc.aweme.comment.gifemoji.GifEmojiRepository
import com.ss.android.ugc.aweme.comment.model.GifEmoji
import io.reactivex.Observable
import kotlin.reflect.KProperty1

/**
 * The GIF search panel's list: the stickers that the server finds for the state's keyword, a page
 * at a time (the payload's count is the server's next cursor, its status whether it has more).
 */
class GifEmojiListViewModel : JediViewModel<GifEmojiListState>() {
    private val repository = GifEmojiRepository()

    val listMiddleware = ListMiddleware<GifEmojiListState, GifEmoji, r>(
            // A keyword set while this search loads (refresh skips it then) is searched once the answer (or failure) is in.
            { state ->
                fetch(state, 0).doAfterTerminate {
                    withState { if (it.keyword != state.keyword) search(it.keyword, it.awemeId) }
                }
            },
            // A next page that comes once another word is searched is dropped: no GIFs, and the new word's cursor stays.
            { state ->
                fetch(state, state.listState.payload.c).map { page ->
                    if (this.state.keyword == state.keyword) page else emptyList<GifEmoji>() to null
                }
            })

    private fun fetch(state: GifEmojiListState, cursor: Int): Observable<Pair<List<GifEmoji>, r?>> =
            repository.fetchGifEmojis(state.keyword, cursor, state.awemeId).map { response ->
                val stickers = response.stickers
                Pair(stickers?.stickerList.orEmpty(), r(stickers?.hasMore ?: false, stickers?.nextCursor ?: 0))
            }

    override fun createInitialState(): GifEmojiListState = GifEmojiListState()

    @Suppress("UNCHECKED_CAST")
    override fun onStoreCreated() {
        super.onStoreCreated()
        listMiddleware.a(ListStateProperty as KProperty1<GifEmojiListState, ListState<GifEmoji, r>>) { copy(listState = it) }
        attachMiddleware(listMiddleware)
    }

    /** Searches [keyword] (for the video [awemeId]) from its first page. */
    fun search(keyword: String, awemeId: String) {
        setState { copy(keyword = keyword, awemeId = awemeId) }
        listMiddleware.refresh()
    }

    fun loadMore() = listMiddleware.loadMore()

    /** A failed search leaves no stickers of an earlier keyword under its error. */
    fun onLoadFailed() = listMiddleware.replaceList(emptyList())
}

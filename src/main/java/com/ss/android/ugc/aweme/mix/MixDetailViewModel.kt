package com.ss.android.ugc.aweme.mix

import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.ext.list.ListMiddleware
import com.bytedance.jedi.arch.ext.list.ListState
import com.ss.android.ugc.aweme.base.arch.JediBaseViewModel
import com.ss.android.ugc.aweme.base.arch.ListPayload
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.mix.api.MixApi
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/** A mix's page: which mix (from the page's arguments) and the list of its videos. */
data class MixDetailState(
        val mixId: String = "",
        val listState: ListState<Aweme, ListPayload> = ListState(ListPayload())
) : JediState

/**
 * The mix page's view model, over its [MixDetailState]: [middleware] loads the mix's videos from
 * the first one, and the next page after those loaded ([ListPayload.count] is where it starts).
 */
class MixDetailViewModel : JediBaseViewModel<MixDetailState>() {
    val middleware = ListMiddleware<MixDetailState, Aweme, ListPayload>(
            { state -> page(state.mixId, 0) },
            { state -> page(state.mixId, state.listState.payload.count) })

    private fun page(mixId: String, cursor: Int): Observable<Pair<List<Aweme>, ListPayload?>> =
            MixApi.api.getMixAwemes(mixId, cursor, PAGE_SIZE).subscribeOn(Schedulers.io()).map {
                Pair(it.awemeList.orEmpty(), ListPayload(it.hasMore == 1, it.cursor))
            }

    override fun defaultState() = MixDetailState()

    override fun onStoreCreated() {
        super.onStoreCreated()
        middleware.a(MixDetailState::listState) { copy(listState = it) }
        attachMiddleware(middleware)
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}

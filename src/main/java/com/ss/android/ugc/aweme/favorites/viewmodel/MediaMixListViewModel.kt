/*
 * Supplies the collected mixes page's list. The middleware's first fetch asks MixApi from cursor 0
 * and the next from the count on the current payload. onStoreCreated wires the middleware in once
 * the store exists.
 */
package com.ss.android.ugc.aweme.favorites.viewmodel

import com.bytedance.jedi.arch.ext.list.ListMiddleware
import com.ss.android.ugc.aweme.base.arch.JediBaseViewModel
import com.ss.android.ugc.aweme.base.arch.ListPayload
import com.ss.android.ugc.aweme.feed.model.MixStruct
import com.ss.android.ugc.aweme.mix.api.MixApi
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The collected mixes page's view model, over its [MediaMixState]: [middleware] loads the account's
 * collected mixes, a page at a time.
 */
class MediaMixListViewModel : JediBaseViewModel<MediaMixState>() {
    val middleware = ListMiddleware<MediaMixState, MixStruct, ListPayload>(
            { page(0) },
            { state -> page(state.listState.payload.count) })

    private fun page(cursor: Int): Observable<Pair<List<MixStruct>, ListPayload?>> =
            MixApi.api.getCollectedMixes(cursor, PAGE_SIZE).subscribeOn(Schedulers.io()).map {
                Pair(it.mixInfos.orEmpty(), ListPayload(it.hasMore == 1, it.cursor))
            }

    override fun defaultState() = MediaMixState()

    override fun onStoreCreated() {
        super.onStoreCreated()
        middleware.a(MediaMixState::listState) { copy(listState = it) }
        attachMiddleware(middleware)
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}

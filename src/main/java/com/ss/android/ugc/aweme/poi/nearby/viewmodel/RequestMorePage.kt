/*
 * Requests page 1 for the state's POI and saves the raw response in state. It then emits the
 * videos with a payload pointing at page 2.
 */
package com.ss.android.ugc.aweme.poi.nearby.viewmodel

import com.ss.android.ugc.aweme.feed.model.Aweme
import io.reactivex.Observable

internal class RequestMorePage(private val model: PoiAroundHotAwemeListViewModel) :
        (PoiAroundHotAwemeListState) -> Observable<Pair<List<Aweme>, PagePayload>> {
    override fun invoke(state: PoiAroundHotAwemeListState): Observable<Pair<List<Aweme>, PagePayload>> =
            model.mRepo.requestPoiAroundHotAweme(state.poiId, 1)
                    .map { resp ->
                        model.setState { copy(response = resp) }
                        // An empty list forces status false even when hasMore is 1.
                        val payload = if (resp.awemeList.isEmpty()) PagePayload(false, 1 + 1)
                        else PagePayload(resp.hasMore == 1, 1 + 1)
                        Pair(resp.awemeList, payload)
                    }
}

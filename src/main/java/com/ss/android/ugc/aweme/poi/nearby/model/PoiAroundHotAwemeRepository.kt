/*
 * Gives callers that have only a POI id and a page number a ready-made request Observable. The
 * network call is subscribed on the IO scheduler and its results are delivered on the Android main
 * thread.
 */
package com.ss.android.ugc.aweme.poi.nearby.model

import com.ss.android.ugc.aweme.poi.nearby.around.PoiAroundHotAwemeResponse
import com.ss.android.ugc.aweme.poi.nearby.fetcher.PoiAroundHotAwemeListFetcher

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PoiAroundHotAwemeRepository : com.bytedance.jedi.model.i.b() {

    private val fetcher = PoiAroundHotAwemeListFetcher()

    fun requestPoiAroundHotAweme(poiId: String, page: Int): Observable<PoiAroundHotAwemeResponse> {
        // sceneType keeps its default of 0.
        return fetcher.fetchHotAwemeList(PoiAroundHotAwemeRequest(poiId = poiId, page = page))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

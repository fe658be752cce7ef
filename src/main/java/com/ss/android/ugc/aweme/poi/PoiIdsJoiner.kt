/*
 * Implements an RxJava Function that returns an ObservableSource, the shape flatMap takes, and
 * emits exactly one string for each input. A Robust patch may return its own Observable first.
 */
package com.ss.android.ugc.aweme.poi

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.poi.model.PoiSearchResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Maps a POI search result to its POI ids joined by commas.
 */
object PoiIdsJoiner : Function<Any, ObservableSource<*>> {
    override fun apply(t: Any): ObservableSource<*> {
        val redirectTarget = PatchProxy.proxy(arrayOf<Any>(t), this, changeQuickRedirect, false, 149439)
        if (redirectTarget.isSupported) {
            return redirectTarget.result as Observable<*>
        }
        var poiIds = ""
        val poiIdsBuilder = StringBuilder()
        // Any input that is not a PoiSearchResult throws ClassCastException here.
        val poiSearchResult = t as PoiSearchResult
        for (item in poiSearchResult.poiList.orEmpty()) {
            poiIdsBuilder.append(item.poiId).append(",")
        }
        if (poiIdsBuilder.isNotEmpty()) {
            poiIds = poiIdsBuilder.toString()
            // Drops the trailing comma, so ids a and b build "a,b," and become "a,b". With a null
            // or empty list the builder stays empty and the initial value is emitted unchanged.
            poiIds = poiIds.substring(0, poiIds.length - 1)
        }
        return Observable.just(poiIds)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

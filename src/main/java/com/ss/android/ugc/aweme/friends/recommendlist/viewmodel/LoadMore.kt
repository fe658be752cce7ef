/*
 * Builds the load-more stream from three injected functions: loadMore starts a request from the
 * state, and each result becomes a pair of list items from listMapper and a payload from
 * payloadMapper.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.Observable
import io.reactivex.Single

class LoadMore(
    private val loadMore: (RecommendListState) -> Single<Any?>,
    private val listMapper: (Any?) -> List<Any?>,
    private val payloadMapper: (RecommendListState, Any?) -> Any?
) :
    (RecommendListState) -> Observable<Pair<List<Any?>, Any?>> {
    override fun invoke(state: RecommendListState): Observable<Pair<List<Any?>, Any?>> {
        val patchResult = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 112526)
        if (patchResult.isSupported) {
            return patchResult.result as Observable<Pair<List<Any?>, Any?>>
        }
        // The Single becomes an Observable with at most one pair, and an error from loadMore
        // passes through the map unchanged.
        return loadMore(state).toObservable().map {
            val mapResult = PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 112525)
            if (mapResult.isSupported) return@map mapResult.result as Pair<List<Any?>, Any?>
            listMapper(it) to payloadMapper(state, it)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

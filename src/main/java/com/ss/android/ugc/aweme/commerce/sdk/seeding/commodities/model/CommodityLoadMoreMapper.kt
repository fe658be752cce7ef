/*
 * Adapts a load-more function that returns a Single into one that returns an Observable for the
 * same state argument.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.commodities.model

import com.bytedance.jedi.arch.ab
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.Observable
import io.reactivex.Single

class CommodityLoadMoreMapper(val loadMore: (ab) -> Single<*>) : (ab) -> Observable<*> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(state: ab): Observable<*> {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // body below.
        val proxy =
            PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 69394)
        return if (proxy.isSupported) {
            proxy.result as Observable<*>
        } else {
            // The Single's one value, or its error, is re-emitted as an Observable that then
            // completes.
            loadMore(state).toObservable()
        }
    }
}

/*
 * RxJava error-resume function: for any Throwable it emits one default-constructed BatchDetailList
 * and completes, so the stream carries on instead of failing.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store

import com.ss.android.ugc.aweme.detail.model.BatchDetailList
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object EmptyBatchFallback : Function<Throwable, ObservableSource<out BatchDetailList>> {
    override fun apply(t: Throwable): Observable<BatchDetailList> {
        return Observable.just(BatchDetailList())
    }
}

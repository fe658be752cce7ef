/*
 * Adapts a Single-returning load-more call to Observable form by calling it with the given state
 * and converting the result.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.videos.viewmodel

import com.bytedance.jedi.arch.ab
import io.reactivex.Observable
import io.reactivex.Single

private class LoadMoreMapper(
    private val loadMore: (ab) -> Single<Unit>
) : (ab) -> Observable<Unit> {
    override fun invoke(state: ab): Observable<Unit> {
        return loadMore(state).toObservable()
    }
}

/*
 * Turns one list of recommended-follow items into an observable that emits each item in list
 * order, so a later step can work on the items one at a time.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.viewModel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.follow.recommend.follow.repo.RecommendFollowStruct
import io.reactivex.Observable
import io.reactivex.functions.Function

object FlattenListMapper : Function<List<RecommendFollowStruct>, Observable<RecommendFollowStruct>> {
    @JvmField
    var redirect: ChangeQuickRedirect? = null
    override fun apply(t: List<RecommendFollowStruct>): Observable<RecommendFollowStruct> {
        PatchProxy.proxy(arrayOf(t), this, redirect, false, 109773).run { if (isSupported) return result as Observable<RecommendFollowStruct> }
        // An empty list gives an observable that completes at once without emitting.
        return Observable.fromIterable(t)
    }

}

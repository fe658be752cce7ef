/*
 * Acts as an RxJava error mapper that turns any Throwable into a FeedListResult with an empty
 * list, unless a supported patch proxy result supplies one instead.
 */
package com.ss.android.ugc.aweme.feed.presenter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import com.ss.android.ugc.aweme.live.feedpage.FeedListResult

import io.reactivex.functions.Function

object FeedErrorFallback : Function<Throwable, FeedListResult> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    public override fun apply(t: Throwable): FeedListResult {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 102915)
        return if (result.isSupported) {
            result.result as FeedListResult
        } else FeedListResult(emptyList())

    }

}

/*
 * Inflates the story feed item view from a layout resource, unless the hot-patch hook supplies a
 * view first.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object StoryFeedViewProducer : (FeedViewParams) -> View {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(params: FeedViewParams): View {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(params),
            this,
            changeQuickRedirect,
            false,
            99293
        )
        if (result.isSupported) {
            return result.result as View
        }
        // With attachToRoot false, the parent only supplies layout params, and the inflated view
        // comes back unattached.
        return params.inflater.inflate(2131690153, params.parent, false)
    }
}

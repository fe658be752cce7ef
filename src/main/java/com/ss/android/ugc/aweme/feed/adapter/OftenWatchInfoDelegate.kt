/*
 * Defines feed view type 11 for items whose awemeType is 5000: the filter tests that single value,
 * the view factory inflates item_often_watch_info, and the holder factory builds an
 * OftenWatchInfoViewHolder straight from the holder params. Every invoke routes through PatchProxy
 * first and falls back to this logic only when the proxy result is unsupported.
 */
package com.ss.android.ugc.aweme.feed.adapter

import com.ss.android.ugc.aweme.R
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.detail.ui.OftenWatchInfoViewHolder

internal object OftenWatchInfoDelegate : FeedViewTypeSpec(
        11,
        OftenWatchItemFilter,
        OftenWatchViewFactory,
        OftenWatchHolderFactory
) {
    object OftenWatchItemFilter : Function1<FeedItemInfo, Boolean> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke(item: FeedItemInfo): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any>(item), this, changeQuickRedirect, false, 99491)
            // Only awemeType is read; unlike the empty-story filter, isStory and story groups play
            // no part, so any item of type 5000 matches.
            return if (result.isSupported) result.result as Boolean else item.aweme.awemeType == 5000
        }
    }

    object OftenWatchViewFactory : Function1<FeedViewParams, View> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke(params: FeedViewParams): View {
            val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any>(params), this, changeQuickRedirect, false, 99492)
            return if (result.isSupported) result.result as View else params
                    .inflater
                    .inflate(R.layout.item_often_watch_info, params.parent, false)
        }
    }

    /**
     * Typed to return the concrete OftenWatchInfoViewHolder rather than IFeedViewHolder, so a
     * patch result must be castable to that class or the cast throws.
     */
    object OftenWatchHolderFactory : Function1<FeedHolderParams, OftenWatchInfoViewHolder> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke(params: FeedHolderParams): OftenWatchInfoViewHolder {
            val result: PatchProxyResult = PatchProxy
                    .proxy(arrayOf<Any>(params), this, changeQuickRedirect, false, 99493)
            return if (result.isSupported) result.result as OftenWatchInfoViewHolder else OftenWatchInfoViewHolder(params)
        }
    }
}

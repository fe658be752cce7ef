/*
 * Defines feed view type 14 for story items with an empty story list: the filter picks such items,
 * the view factory inflates item_empty_story, and the holder factory asks the feed component
 * service for a holder, passing false. Each function object first offers its call to PatchProxy
 * with its own changeQuickRedirect, and the built-in branch runs only when the proxy result is
 * unsupported.
 */
package com.ss.android.ugc.aweme.feed.adapter

import com.ss.android.ugc.aweme.R
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.feed.service.FeedComponentServiceUtil

internal object EmptyStoryDelegate : FeedViewTypeSpec(
        14,
        EmptyStoryItemFilter,
        ImageLayoutViewFactory,
        FeedHolderFactory
) {
    // Matches story items of type 2 whose story group has an empty story list
    object EmptyStoryItemFilter : Function1<FeedItemInfo, Boolean> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke(item: FeedItemInfo): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any>(item), this, changeQuickRedirect, false, 99660)
            // A null storyGroup or storyList makes the safe call yield null, and null == true is
            // false, so such items never match; e.g. awemeType 2, isStory true, storyList
            // emptyList() matches.
            return if (result.isSupported) result.result as Boolean else (item.aweme.awemeType
                    == 2 && item.aweme.isStory && item.aweme.storyGroup?.storyList?.isEmpty() == true)
        }
    }

    object ImageLayoutViewFactory : Function1<FeedViewParams, View> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke(params: FeedViewParams): View {
            val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any>(params), this, changeQuickRedirect, false, 99661)
            // attachToRoot is false, so parent only supplies layout params and the caller must
            // attach the returned view.
            return if (result.isSupported) result.result as View else params
                    .inflater
                    .inflate(R.layout.item_empty_story, params.parent, false)
        }
    }

    object FeedHolderFactory : Function1<FeedHolderParams, IFeedViewHolder> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke(params: FeedHolderParams): IFeedViewHolder {
            val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any>(params), this, changeQuickRedirect, false, 99662)
            return if (result.isSupported) result.result as IFeedViewHolder else FeedComponentServiceUtil
                    .getFeedComponentService()
                    .createFeedViewHolder(params, false)
        }
    }
}

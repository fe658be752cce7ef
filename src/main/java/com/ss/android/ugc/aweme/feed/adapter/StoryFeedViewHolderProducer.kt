/*
 * Creates the view holder for story feed items by delegating to the feed component service's
 * createStoryListViewHolder, unless the hot-patch hook returns a holder first.
 */
package com.ss.android.ugc.aweme.feed.adapter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.feed.service.FeedComponentServiceUtil

object StoryFeedViewHolderProducer : (FeedViewHolderParams) -> IFeedViewHolder {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(params: FeedViewHolderParams): IFeedViewHolder {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(params),
            this,
            changeQuickRedirect,
            false,
            99294
        )
        if (result.isSupported) {
            return result.result as IFeedViewHolder
        }
        // This object stores no holder or service, so each call asks getService again.
        return FeedComponentServiceUtil.getService().createStoryListViewHolder(params)
    }
}

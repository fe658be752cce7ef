/*
 * Decides whether a feed item is shown as a story: the item must be a story aweme and carry a
 * story event type. A hot-patch hook may answer first and bypass both checks.
 */
package com.ss.android.ugc.aweme.feed.adapter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.feed.story.viewmodel.StoryFeedViewModel
import com.ss.android.ugc.aweme.feed.utils.FeedUtils

object StoryFeedPredicate : (FeedItemWrapper) -> Boolean {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(feedItem: FeedItemWrapper): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(feedItem),
            this,
            changeQuickRedirect,
            false,
            99292
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Because && short-circuits, the event type is only checked for items that are story
        // awemes.
        return FeedUtils.isStoryAweme(feedItem.aweme) &&
            StoryFeedViewModel.Companion.isStoryEventType(feedItem.eventType)
    }
}

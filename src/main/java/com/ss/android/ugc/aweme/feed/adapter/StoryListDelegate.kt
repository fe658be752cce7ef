/*
 * Claims view type 12 for story feed awemes and builds a story-list view holder over
 * item_base_feed.
 */
package com.ss.android.ugc.aweme.feed.adapter

import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.service.FeedComponentServiceUtil
import com.ss.android.ugc.aweme.feed.story.viewmodel.StoryFeedViewModel
import com.ss.android.ugc.aweme.feed.utils.FeedUtils

object StoryListDelegate : FeedViewTypeSpec(
    viewType = 12,
    typePredicate = {
        if (it.eventType == "fast_window") {
            // Under fast_window, the aweme check alone decides the match.
            FeedUtils.isStoryFeedAweme(it.aweme)
        } else {
            // For every other event type, the aweme must be a story feed aweme and
            // StoryFeedViewModel must also accept the event type as a story event type.
            FeedUtils.isStoryFeedAweme(it.aweme) && StoryFeedViewModel.isStoryEventType(it.eventType)
        }
    },
    viewProducer = { it.inflater.inflate(R.layout.item_base_feed, it.parent, false) },
    videoViewHolderProducer = { FeedComponentServiceUtil.getFeedComponentService().createStoryListViewHolder(it) }
)

/*
 * Defines feed view type 12 for story items, matched only when the event type is also a story
 * event type. The view is inflated from a layout resource and the holder comes from the feed
 * component service.
 */
package com.ss.android.ugc.aweme.feed.adapter

import com.ss.android.ugc.aweme.feed.service.FeedComponentServiceUtil
import com.ss.android.ugc.aweme.feed.story.viewmodel.StoryFeedViewModel
import com.ss.android.ugc.aweme.feed.utils.FeedUtils

internal object StoryFeedItemType : FeedViewTypeSpec(
    12,
    typePredicate = {
        val aweme = it.aweme
        FeedUtils.isStoryAweme(aweme) && StoryFeedViewModel.isStoryEventType(it.eventType)
    },
    viewProducer = {
        it.run {
            // With attachToRoot false, the view is not added to parent here; parent only supplies
            // layout params.
            inflater.inflate(2131690153, parent, false)
        }
    },
    videoViewHolderProducer = { params ->
        FeedComponentServiceUtil.getFeedComponentService().createStoryListViewHolder(params)
    }
)

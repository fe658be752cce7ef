/*
 * Declares feed view type 9 for items with awemeType 2 that are not stories and have no story
 * list, under the same familiar-style or detail-feed condition as view type 8. It inflates a fixed
 * layout using the parent only for layout params, without attaching. Its holder comes from the
 * feed component service's image holder factory and gets no listener binding.
 */
package com.ss.android.ugc.aweme.feed.adapter

import com.ss.android.ugc.aweme.DetailFeedService
import com.ss.android.ugc.aweme.familiar.service.FamiliarService
import com.ss.android.ugc.aweme.feed.service.FeedComponentServiceUtil

/**
 * Items with awemeType 2 always fail the view type 8 predicate, so the two specs never both match
 * one item.
 */
object FamiliarStoryItemType : FeedViewTypeSpec(
    viewType = 9,
    typePredicate = { feedItemInfo ->
        // Only image items without a story list qualify
        feedItemInfo.aweme.awemeType == 2 &&
            !feedItemInfo.aweme.isStory &&
            feedItemInfo.aweme.storyGroup?.storyList.isNullOrEmpty() &&
            (
                FamiliarService.familiarExperimentService.shouldUseFamiliarStyle(feedItemInfo.eventType, feedItemInfo.aweme) ||
                    (DetailFeedService.isDetailAvailable() &&
                        DetailFeedService.checkDetailState(feedItemInfo.totalCount, feedItemInfo.hasMore, feedItemInfo.pageIndex, feedItemInfo.isPreload))
                )
    },
    viewProducer = { params ->
        // Familiar image item layout
        params.inflater.inflate(2131690154, params.parent, false)
    },
    videoViewHolderProducer = { params ->
        FeedComponentServiceUtil.getFeedComponentService().createFeedImageViewHolder(params)
    },
)

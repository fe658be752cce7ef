/*
 * Declares feed view type 8 for items whose awemeType is not 2 and that have no story list. Such
 * an item also qualifies only if the familiar-style experiment accepts its event type, or if the
 * detail feed is available and its state check passes on count, paging and preload values. The
 * view comes from the X2C component for a fixed layout resource. The holder comes from the feed
 * component service and is then bound with the title touch and long-press listeners.
 */
package com.ss.android.ugc.aweme.feed.adapter

import com.ss.android.ugc.aweme.DetailFeedService
import com.ss.android.ugc.aweme.familiar.service.FamiliarService
import com.ss.android.ugc.aweme.feed.service.FeedComponentServiceUtil
import com.ss.android.ugc.aweme.lego.component.LegoComponentProvider
import com.ss.android.ugc.aweme.legoImp.inflate.X2CItemFeed

/**
 * A null storyGroup or storyList counts as empty, so such items can still match. The detail-feed
 * check runs only when the familiar-style check returns false.
 */
object FamiliarFeedItemType : FeedViewTypeSpec(
    viewType = 8,
    typePredicate = { feedItemInfo ->
        // Only items without a story list qualify
        feedItemInfo.aweme.awemeType != 2 &&
            feedItemInfo.aweme.storyGroup?.storyList.isNullOrEmpty() &&
            (FamiliarService.familiarExperimentService.shouldUseFamiliarStyle(feedItemInfo.eventType, feedItemInfo.aweme) ||
                (
                    DetailFeedService.isDetailAvailable() &&
                        DetailFeedService.checkDetailState(feedItemInfo.totalCount, feedItemInfo.hasMore, feedItemInfo.pageIndex, feedItemInfo.isPreload)
                    ))
    },
    viewProducer = { params ->
        // Feed item layout, built through the X2C inflater
        val service = LegoComponentProvider.getComponent(X2CItemFeed::class.java) as X2CItemFeed
        service.getView(params.inflater.context, 2131690153)
    },
    videoViewHolderProducer = { params ->
        FeedComponentServiceUtil.getFeedComponentService().createFeedViewHolder(params).also { holder ->
            VideoViewHolderBinder.bindVideoViewHolder(holder, params.titleTouchListener, params.onLongPressAwemeListener)
        }
    },
)

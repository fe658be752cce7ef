/*
 * Defines feed view type 2 for items whose awemeType is 101, handing both view and view-holder
 * creation to the feed component service.
 */
package com.ss.android.ugc.aweme.feed.adapter

import com.ss.android.ugc.aweme.feed.service.FeedComponentServiceUtil

internal object LiveFeedItemType : FeedViewTypeSpec(
    2,
    typePredicate = {
        it.aweme.awemeType == 101
    },
    viewProducer = {
        it.run {
            // run makes the params the receiver, so inflater, eventType and parent below are its
            // properties.
            FeedComponentServiceUtil.getFeedComponentService()
                .createLiveFeedView(inflater, eventType, parent)
        }
    },
    videoViewHolderProducer = {
        FeedComponentServiceUtil.getFeedComponentService()
            .createLiveFeedViewHolder(it.view, it.listener, it.eventType, it.feedId, it.fragment)
    }
)

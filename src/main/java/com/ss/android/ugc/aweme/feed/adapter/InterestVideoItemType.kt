/*
 * Defines feed view type 10 for items that InterestManager finds an interest for by aweme id,
 * reusing the video view producer.
 */
package com.ss.android.ugc.aweme.feed.adapter

import com.ss.android.ugc.aweme.feed.interest.InterestManager

internal object InterestVideoItemType : FeedViewTypeSpec(
    10,
    checkMatch = {
        InterestManager.findInterest(it.aweme.aid) != null
    },
    viewProducer = VideoViewHolderBinder.getViewProducer(),
    holderConstructor = { params ->
        InterestVideoViewHolder(params).apply {
            // Binding runs inside apply, so the holder is returned already bound, with both extra
            // arguments null.
            VideoViewHolderBinder.bindVideoViewHolder(this, null, null)
        }
    }
)

package com.ss.android.ugc.aweme.feed.adapter

/** View type 1: image posts (aweme type 2), shown in the feed's item view by the given holder. */
open class ImageHolderDelegate(
    producer: (FeedHolderParams) -> IFeedViewHolder
) : FeedViewTypeSpec(
    1,
    { it.aweme.awemeType == 2 },
    VideoViewHolderBinder.viewProducer,
    {
        // Wired as the video pages are: title touches and the long press.
        val holder = producer(it)
        VideoViewHolderBinder.bindVideoViewHolder(holder, it.titleTouchListener, it.onLongPressAwemeListener)
        holder
    }
)

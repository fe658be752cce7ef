/*
 * Makes a view type 0 spec from the default predicate and view producer, where each new holder
 * gets its title touch and long-press listeners bound.
 */
package com.ss.android.ugc.aweme.feed.adapter

open class VideoFeedDelegate(
    producer: (FeedHolderParams) -> VideoViewHolder
) : FeedViewTypeSpec(
    0,
    VideoViewHolderBinder.DEFAULT_PREDICATE,
    VideoViewHolderBinder.viewProducer,
    {
        val holder = producer(it)
        VideoViewHolderBinder.bindVideoViewHolder(holder, it.titleTouchListener, it.onLongPressAwemeListener)
        holder
    }
)

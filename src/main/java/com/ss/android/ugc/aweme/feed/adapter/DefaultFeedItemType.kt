package com.ss.android.ugc.aweme.feed.adapter

/**
 * View type 3 of the detail feed's list. No item of this build is of its kind (nothing names it), so it
 * takes none and the video type shows them.
 */
object DefaultFeedItemType : FeedViewTypeSpec(3, { false }, VideoViewHolderBinder.viewProducer, { VideoViewHolder(it) })

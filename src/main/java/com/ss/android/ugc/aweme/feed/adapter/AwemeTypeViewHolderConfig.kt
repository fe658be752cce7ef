package com.ss.android.ugc.aweme.feed.adapter

/**
 * View type 4 of the feed pagers' lists. No item of this build is of its kind (nothing names it), so it
 * takes none and the video type shows them.
 */
object AwemeTypeViewHolderConfig : FeedViewTypeSpec(4, { false }, VideoViewHolderBinder.viewProducer, { VideoViewHolder(it) })

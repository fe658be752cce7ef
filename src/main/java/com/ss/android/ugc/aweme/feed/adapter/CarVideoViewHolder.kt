package com.ss.android.ugc.aweme.feed.adapter

/** A car video's page: a video page like the others. */
class CarVideoViewHolder(params: FeedHolderParams) : VideoViewHolder(params)

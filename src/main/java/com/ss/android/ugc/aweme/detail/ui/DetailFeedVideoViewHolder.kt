package com.ss.android.ugc.aweme.detail.ui

import com.ss.android.ugc.aweme.feed.adapter.FeedHolderParams
import com.ss.android.ugc.aweme.feed.adapter.VideoViewHolder

/** A video page of the detail screen. */
open class DetailFeedVideoViewHolder(params: FeedHolderParams) : VideoViewHolder(params)

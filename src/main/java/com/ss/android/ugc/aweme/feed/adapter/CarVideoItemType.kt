/*
 * Declares view type 6 for items whose aweme reports isAwemeFromDongCheDi, using the shared video
 * view producer and building a CarVideoViewHolder.
 */
package com.ss.android.ugc.aweme.feed.adapter

object CarVideoItemType : FeedViewTypeSpec(
    viewType = 6,
    typePredicate = { feedItemInfo ->
        feedItemInfo.aweme.isAwemeFromDongCheDi()
    },
    viewProducer = VideoViewHolderBinder.viewProducer,
    videoViewHolderProducer = { params ->
        CarVideoViewHolder(params).apply {
            // The title touch and long-press listeners are bound before the holder is returned.
            VideoViewHolderBinder.bindVideoViewHolder(this, params.titleTouchListener, params.onLongPressAwemeListener)
        }
    },
)

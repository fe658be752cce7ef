package com.ss.android.ugc.aweme.feed.adapter

/** The per-item data that type predicates take, under the name the story specs use. */
typealias FeedItemWrapper = FeedItemInfo

/** The holder inputs, under the name the story specs use. */
typealias FeedViewHolderParams = FeedHolderParams

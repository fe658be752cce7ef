package com.ss.android.ugc.aweme.feed.adapter

/** The story item type of the feed adapters' lists: story items without stories (view type 13). */
typealias StoryAwemeDelegate = FeedTypeConfigF

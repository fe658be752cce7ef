package com.ss.android.ugc.aweme.feed.events

/** Asks the feed to refresh [count] items; [type] tells what asked for it (7: back from a long pause). */
class FeedRefreshEvent(@JvmField val count: Int, @JvmField val type: Int)

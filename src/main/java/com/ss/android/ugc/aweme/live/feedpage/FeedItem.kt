package com.ss.android.ugc.aweme.live.feedpage

/** One entry of a live feed page's list. */
class FeedItem

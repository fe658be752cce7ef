package com.ss.android.ugc.aweme.profile.jedi.aweme

import com.ss.android.ugc.aweme.feed.model.FeedItemList
import java.util.concurrent.ConcurrentHashMap

/** The first page of posts last loaded for each user, kept in memory to show before the next load answers. */
object RequestIdManager {
    private val pages = ConcurrentHashMap<String, FeedItemList>()

    fun cacheFeedItemList(list: FeedItemList, userId: String) {
        pages[userId] = list
    }

    /** A copy of the page kept for [userId], so that its reader may change it; null when none is kept. */
    fun getCachedFeedItemList(userId: String): FeedItemList? = pages[userId]?.clone()
}

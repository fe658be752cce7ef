package com.ss.android.ugc.aweme.story.data

import com.ss.android.ugc.aweme.story.data.feed.LifeFeedAllCache
import com.ss.android.ugc.aweme.story.data.feed.UserStorySync
import com.ss.android.ugc.aweme.story.data.cache.UserStoryCache
import com.ss.android.ugc.aweme.story.data.user.UserStoryRepository

/**
 * Both feed caches share one per-user story cache, so a change through either feed reaches the
 * other.
 */
object StoryCaches {

    @JvmField
    val lifeFeedAllCache = LifeFeedAllCache()
    @JvmField
    val lifeFeedCache = LifeFeedAllCache()

    private val userStoryCache = UserStoryCache()

    // wires each feed cache to the shared per-user story cache
    private val allStorySync = UserStorySync(lifeFeedAllCache, userStoryCache)

    /**
     * Kept only as a field so this sync stays wired for the object's lifetime.
     */
    private val storySync = UserStorySync(lifeFeedCache, userStoryCache)

    @JvmField
    val storyRepository = UserStoryRepository(userStoryCache)

    /** Fetches the life feed's first page again; the syncs carry it into the caches. */
    fun refresh() = allStorySync.refresh()
}

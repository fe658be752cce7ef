package com.ss.android.ugc.aweme.discover.model

import com.ss.android.ugc.aweme.discover.api.DiscoverApi

/**
 * The discover page's playlists and banners as loaded so far: [refresh] starts again from the first
 * page, [loadMore] appends the next one. Both block, so call them off the main thread.
 */
class DiscoverV4PlayListDataCenter {
    val cells: MutableList<DiscoverPlayListStructV4> = ArrayList()
    var bannerList: BannerList? = null
        private set
    var hasMore: Boolean = false
        private set
    private var cursor = 0

    fun refresh(count: Int) {
        cells.clear()
        cursor = 0
        loadMore(count)
    }

    fun loadMore(count: Int) {
        val response = DiscoverApi.api.getPlayList(cursor, count).get()
        response.cells?.let { cells.addAll(it) }
        // Banners come with the first page only.
        if (cursor == 0) {
            bannerList = response.bannerList
        }
        cursor = response.nextCursor
        hasMore = response.hasMore == 1
    }
}

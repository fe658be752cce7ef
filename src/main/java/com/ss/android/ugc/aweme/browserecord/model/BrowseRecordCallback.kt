/*
 * Receives browse-record results from BrowseRecordViewModel, which calls each registered
 * implementation in turn. It calls onLoadStarted before a browse-list dispatch,
 * onBrowseListUpdated with cached data, onRecommendUsersLoaded with each recommendation page and
 * onError for failures.
 */
package com.ss.android.ugc.aweme.browserecord.model

import com.ss.android.ugc.aweme.profile.model.User

interface BrowseRecordCallback {
    fun onRefreshFailed(throwable: Throwable)

    fun onLoadStarted()

    fun onLoadFailed(error: Throwable)

    fun onEmpty()

    fun onError(throwable: Throwable)

    fun onRecommendUsersLoaded(list: List<User>, hasMore: Boolean)

    fun onItemsLoaded(items: List<BrowseItem?>, hasMore: Boolean, isRefresh: Boolean)

    /**
     * 浏览历史数据更新
     */
    fun onBrowseListUpdated(items: List<BrowseItem?>, cursor: Long, enableRecommend: Boolean, hasBrowseMore: Boolean, isRecommendRefresh: Boolean)
}

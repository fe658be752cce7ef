/*
 * View contract for a notice list: first page and later pages loaded, empty result, and a separate
 * error for each kind of load.
 */
package com.ss.android.ugc.aweme.notification.view

import com.ss.android.ugc.aweme.common.IView
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListData

interface NoticeListView : IView {
    fun onDataLoaded(data: NoticeListData)
    fun onMoreDataLoaded(data: NoticeListData)
    fun onEmpty()
    fun onLoadError(e: Exception)
    fun onLoadMoreError(e: Exception)
}

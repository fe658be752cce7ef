/*
 * Implements BaseListModel paging for notices. The params are (queryType, group, type), and only
 * the group and type are read here. fetch commits a blocking request to TaskExecutor with the
 * model's handler. handleData then keeps the response in mData, appending a load-more page to the
 * items already held.
 */
package com.ss.android.ugc.aweme.notification.model

import com.ss.android.ugc.aweme.base.TaskExecutor
import com.ss.android.ugc.aweme.base.api.ExceptionCompat
import com.ss.android.ugc.aweme.common.model.BaseListModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeResponse
import com.ss.android.ugc.aweme.notification.hint.NoticeRepo
import java.util.concurrent.ExecutionException

/**
 * The pages of one notice group, newest first: sendRequest(queryType, group, type) with type 0 for
 * every type. A refresh starts from the newest notice, load-more from the oldest one loaded.
 */
class NoticeListModel : BaseListModel<BaseNotice, NoticeResponse>() {
    val items: List<BaseNotice> get() = mData?.items.orEmpty()

    override fun checkParams(vararg params: Any?): Boolean = params.size == 3

    /**
     * The casts throw if the group or the type is not an Int.
     */
    override fun refreshList(vararg params: Any?) = fetch(params[1] as Int, params[2] as Int, 0)

    /**
     * Continues from the minTime of the last stored response; with no data yet it falls back to 0,
     * the same as a refresh.
     */
    override fun loadMoreList(vararg params: Any?) = fetch(params[1] as Int, params[2] as Int, mData?.minTime ?: 0)

    /**
     * The server's flag is an Int, and only 1 counts as more.
     */
    override fun isHasMore(): Boolean = mData?.hasMore == 1

    override fun handleData(data: NoticeResponse?) {
        // Set from the new page alone, before merging, so a load-more that returns nothing is
        // marked empty even though older items remain.
        mIsNewDataEmpty = data?.items.isNullOrEmpty()
        val old = mData
        if (mListQueryType == LOAD_MORE && old != null && data != null) {
            // For example, 20 held plus 20 new gives 40, with the older items first. The merged
            // object keeps the new page's minTime, so the next load-more continues from there.
            data.items = old.items.orEmpty() + data.items.orEmpty()
        }
        mData = data
    }

    override fun deleteItem(item: BaseNotice?): Boolean {
        val size = items.size
        // Compares by identity, so only that exact instance is dropped, not equal copies. With no
        // data, items is empty and false is returned.
        mData?.items = items.filter { it !== item }
        return items.size < size
    }

    private fun fetch(group: Int, type: Int, maxTime: Long) {
        TaskExecutor.getInstance().commit(mHandler, {
            try {
                NoticeRepo.api.fetchNotices(group, type, maxTime, PAGE_SIZE).get()
            } catch (e: ExecutionException) {
                // Rethrows the exception ExceptionCompat derives from the failure, in place of the
                // ExecutionException wrapper that the future's get adds.
                throw ExceptionCompat.getCompatibleException(e)
            }
        }, 0)
    }

    companion object {
        /**
         * The number of notices asked for in each request.
         */
        const val PAGE_SIZE = 20
    }
}

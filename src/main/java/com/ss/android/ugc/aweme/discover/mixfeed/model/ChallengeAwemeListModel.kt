/*
 * Loads a challenge's videos page by page into mData. refreshList and loadMoreList read the
 * challenge id from the second parameter and commit a FetchTask through TaskExecutor with
 * mHandler. handleData then takes the result: it swaps each item for the aweme service's copy,
 * records request ids, and replaces or merges mData depending on mListQueryType. loadingFlag is
 * set before each fetch and cleared in handleData.
 */
package com.ss.android.ugc.aweme.discover.mixfeed.model

import android.text.TextUtils
import com.bytedance.common.utility.collection.CollectionUtils
import com.ss.android.ugc.aweme.awemeservice.AwemeService
import com.ss.android.ugc.aweme.awemeservice.RequestIdService
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.awemeservice.api.IRequestIdService
import com.ss.android.ugc.aweme.base.TaskExecutor
import com.ss.android.ugc.aweme.challenge.api.ChallengeDetailService
import com.ss.android.ugc.aweme.challenge.utils.ChallengeUtils
import com.ss.android.ugc.aweme.challenge.model.ChallengeAwemeList
import com.ss.android.ugc.aweme.common.model.BaseListModel
import com.ss.android.ugc.aweme.discover.mixfeed.MixFeedItem
import com.ss.android.ugc.aweme.feed.LogPbManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.utils.FeedUtils
import java.util.concurrent.Callable

class ChallengeAwemeListModel : BaseListModel<Aweme, ChallengeAwemeList>() {
    @JvmField
    var itemList: List<MixFeedItem> = arrayListOf()
    @JvmField
    var loadingFlag: Boolean = false
    /**
     * The list is empty when nothing has loaded yet, or when the server reports no more items and
     * the list holds none; data that is still marked hasMore counts as not empty even if it holds
     * no items.
     */
    override fun isDataEmpty(): Boolean {
        return mData == null || !mData.isHasMore && CollectionUtils.isEmpty(getItems())
    }

    override fun isLoading(): Boolean {
        return loadingFlag
    }

    override fun isHasMore(): Boolean {
        return mData != null && mData.isHasMore
    }

    fun setItems(items: List<Aweme>?) {
        if (mData == null)
            mData = ChallengeAwemeList()
        // Forcing hasMore to 1 makes isHasMore true, so a later loadMoreList is not blocked.
        mData.hasMore = 1
        mData.items = items
    }

    override fun deleteItem(deleteItem: Aweme): Boolean {
        val aweme = deleteItem
        val items = if (mData == null) null else mData.items
        // The result is false when there is no data or no item list; otherwise it is whatever
        // FeedUtils.removeAweme returns.
        return items != null && FeedUtils.removeAweme(items, aweme, mNotifyListeners)
    }

    override fun checkParams(vararg params: Any?): Boolean {
        if (params.size == 2) return true
        return false
    }

    override fun refreshList(vararg params: Any?) {
        // A refresh always starts at cursor 0 with a page of 20; params[1] must be a String or the
        // cast throws.
        loadList(params[1] as String, 0, 20)
    }

    override fun loadMoreList(vararg params: Any?) {
        val challengeId = params[1] as String
        // When mData is null the cursor is 0; otherwise the stored cursor is used, including for
        // data marked hasMore with no items.
        val preCursor = if (isDataEmpty()) 0L else mData.cursor
        loadList(challengeId, preCursor, 20)
    }

    private fun loadList(challengeId: String, cursor: Long, count: Int) {
        loadingFlag = true
        TaskExecutor.getInstance().commit(mHandler, FetchTask(challengeId, cursor, count), 0)
    }

    private class FetchTask(private val challengeId: String, private val cursor: Long, private val count: Int) : Callable<ChallengeAwemeList> {
        override fun call(): ChallengeAwemeList {
            return ChallengeDetailService.getChallengeAwemeList(challengeId, cursor, count, 2, false, "test", "")
        }
    }

    /**
     * Returns a fresh copy, so callers can change it without touching mData.items.
     */
    fun getItems(): List<Aweme> {
        val items = ArrayList<Aweme>()
        val augList = if (mData == null) null else mData.items
        if (!CollectionUtils.isEmpty(augList)) {
            items.addAll(augList!!)
        }
        return items
    }

    override fun handleData(data: ChallengeAwemeList) {
        val newData = data
        loadingFlag = false
        LogPbManager.getInstance().putLogPb(newData.requestId, newData.logPb)
        // The new page counts as empty only if it has no items and reports no more.
        mIsNewDataEmpty = CollectionUtils.isEmpty(newData.items) && !newData.isHasMore
        if (!mIsNewDataEmpty) {
            newData.items?.let { items ->
                items.forEachIndexed { index, aweme ->
                    var newAweme = (AwemeService.getService(false) as IAwemeService).updateAweme(aweme)
                    newAweme.isTop = items[index].isTop
                    (RequestIdService.getService(false) as IRequestIdService).setRequestIdAndIndex(newAweme.aid + 3000, newData.requestId, index)
                    items[index] = newAweme
                }
            }
            // 1 replaces the data, 4 appends to it
            when (mListQueryType) {
                1 -> {
                    mData = newData
                }
                4 -> {
                    newData.items?.let {
                        if (CollectionUtils.isEmpty(mData.items)) {
                            mData.items = it
                        } else {
                            // Appends the items of the new page, using SameAid to drop duplicates
                            // by aid.
                            ChallengeUtils.mergeDistinct(mData.items, it, SameAid)
                        }
                    }
                    mData.cursor = newData.cursor
                    // Both hasMore flags must be 1 to stay 1; for example 1 and 0 give 0, so once
                    // paging ends only a replacement (type 1) turns it back on.
                    mData.hasMore = newData.hasMore and mData.hasMore
                }
                else -> {
                }
            }
        } else if (mData != null) {
            // An empty page ends paging but keeps the loaded items.
            mData.hasMore = 0
        }
    }

    private object SameAid : (Aweme, Aweme) -> Boolean {
        override fun invoke(aweme1: Aweme, aweme2: Aweme): Boolean {
            // TextUtils.equals counts two null aids as equal.
            return TextUtils.equals(aweme1.aid, aweme2.aid)
        }
    }
}

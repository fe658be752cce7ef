/*
 * Keeps a paged list of Aweme items for one moment, backed by a single MomentListResponse in
 * mData. refreshList and loadMoreList take the moment id from objs[1] and submit a
 * FetchListCallable to TaskExecutor with mHandler. Refresh starts at cursor 0, and load-more
 * continues from the stored cursor. handleData merges each response: every item is passed through
 * IAwemeService.updateAweme, then query type 1 replaces mData and type 4 appends the items and
 * copies cursor and hasMore. getItems, isHasMore and isDataEmpty all read from mData.
 */
package com.ss.android.ugc.aweme.moment.list

import com.bytedance.common.utility.collection.CollectionUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.awemeservice.AwemeService
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.base.TaskExecutor
import com.ss.android.ugc.aweme.common.list.BaseListModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.utils.FeedUtils
import com.ss.android.ugc.aweme.moment.api.MomentDetailApi
import java.util.concurrent.Callable

class MomentListModel : BaseListModel<Aweme, MomentListResponse>() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private fun fetchList(momentId: String, cursor: Long) {
        if (PatchProxy.proxy(arrayOf<Any>(momentId, cursor), this, changeQuickRedirect, false, 140668).isSupported) {
            return
        }
        TaskExecutor.getInstance().submit(mHandler, FetchListCallable<MomentListResponse>(momentId, cursor), 0)
    }

    /**
     * Accepts any arguments unless the patch proxy decides otherwise.
     */
    override fun checkParams(vararg objs: Any): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(objs), this, changeQuickRedirect, false, 140669)
        return if (result.isSupported) {
            result.result as Boolean
        } else true
    }

    /**
     * Removal goes through FeedUtils together with mNotifyListeners, so listener notification
     * follows that helper's rules.
     */
    override fun deleteItem(aweme: Aweme): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(aweme), this, changeQuickRedirect, false, 140670)
        return if (result.isSupported) {
            result.result as Boolean
        } else FeedUtils.removeAweme(items, aweme, mNotifyListeners)
    }

    /**
     * Returns null until a response or setItems has filled mData.
     */
    override fun getItems(): List<Aweme>? {
            return if (mData == null) {
                null
            } else (mData as MomentListResponse).awemeList
        }

    /**
     * Creates an empty response when none exists and marks hasMore true, so a later load-more is
     * still attempted.
     */
    fun setItems(items: List<Aweme>?) {
            if (PatchProxy.proxy(arrayOf<Any?>(items), this, changeQuickRedirect, false, 140664).isSupported) {
                return
            }
            if (mData == null) {
                mData = MomentListResponse()
            }
            (mData as MomentListResponse).hasMore = true
            (mData as MomentListResponse).awemeList = items as ArrayList<Aweme>?
        }

    override fun handleData(data: MomentListResponse?) {
        val temp = data
        if (PatchProxy.proxy(arrayOf<Any?>(temp), this, changeQuickRedirect, false, 140666).isSupported) {
            return
        }
        // Data counts as empty only when it is null, or when its list is empty and hasMore is
        // exactly false. An empty list with hasMore null counts as new data, so it still reaches
        // the merge below.
        mIsNewDataEmpty = temp == null || (CollectionUtils.isEmpty(temp.awemeList) && temp.hasMore == false)
        if (!mIsNewDataEmpty) {
            // A null list gives a size of 0, and the loop does nothing.
            for (i in 0 until (temp!!.awemeList?.size ?: 0)) {
                val aweme = (AwemeService.getService(false) as IAwemeService).updateAweme(temp.awemeList?.get(i))
                // The incoming item's isTop is written onto the object returned by updateAweme, so
                // the flag from this response wins.
                temp.awemeList?.get(i)?.let { aweme!!.isTop = it.isTop }
                // The slot then holds the updated object, so later reads of mData see that
                // instance.
                temp.awemeList?.set(i, aweme)
            }
            // 1: refresh replaces the data, 4: load more appends to it
            when (mListQueryType) {
                1 -> mData = temp
                4 -> {
                    // Items are appended to the stored list in place. If the stored list is null,
                    // the new items are not kept.
                    temp.awemeList?.let { (mData as MomentListResponse).awemeList?.addAll(it) }
                    (mData as MomentListResponse).cursor = temp.cursor
                    (mData as MomentListResponse).hasMore = temp.hasMore ?: false
                }
                else -> {
                }
            }
        } else if (mData != null) {
            (mData as MomentListResponse).hasMore = false
        }
    }

    override fun isDataEmpty(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 140667)
        return if (result.isSupported) {
            result.result as Boolean
        } else mData == null || (mData as MomentListResponse).hasMore == false
                && CollectionUtils.isEmpty(
                items as MutableCollection<out Any>?
        )
    }

    override fun isHasMore(): Boolean {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 140665)
            if (result.isSupported) {
                return result.result as Boolean
            }
            // A missing hasMore flag is treated as no more pages.
            return if (mData != null) {
                (mData as MomentListResponse).hasMore ?: false
            } else false
        }

    override fun loadMoreList(vararg objs: Any) {
        if (PatchProxy.proxy(arrayOf<Any>(objs), this, changeQuickRedirect, false, 140671).isSupported) {
            return
        }
        // The moment id is expected at index 1 of the arguments. Index 0 is not read here.
        val momentId = objs[1] as String
        // Asks for cursor 0 when isDataEmpty is true, and otherwise continues from the cursor
        // saved by the last merge.
        fetchList(momentId, if (isDataEmpty()) 0 else (mData as MomentListResponse).cursor)
    }

    override fun refreshList(vararg objs: Any) {
        if (PatchProxy.proxy(arrayOf<Any>(objs), this, changeQuickRedirect, false, 140672).isSupported) {
            return
        }
        // A refresh always restarts from cursor 0, and handleData then replaces mData when the
        // query type is 1.
        fetchList(objs[1] as String, 0)
    }

    /**
     * Runs the blocking list request on the executor's thread with the id and cursor captured when
     * fetchList was called.
     */
    class FetchListCallable<out V>(private val momentId: String,
                                   private val cursor: Long) : Callable<Any?> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun call(): Any? {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 140663)
            if (result.isSupported) {
                return result.result as MomentListResponse
            }
            // The response becomes the executor's result, which this model receives through
            // mHandler.
            return MomentDetailApi.getMomentDetailList(momentId, cursor)
        }
    }

}

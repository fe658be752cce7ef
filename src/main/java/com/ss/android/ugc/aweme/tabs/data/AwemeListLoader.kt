/*
 * Loads pages of a channel feed and keeps them in mData as one AwemeListResponse. refreshList and
 * loadMoreList both commit a ChannelFeedCallable to TaskExecutor along with mHandler, and the
 * callable makes the blocking ChannelApi request. handleData swaps each parsed Aweme for the
 * instance returned by IAwemeService.updateAweme and records request ids and log_pb. It then
 * either stores the response or appends its list, depending on mListQueryType. items and isHasMore
 * read from the stored response.
 */
package com.ss.android.ugc.aweme.tabs.data

import com.bytedance.common.utility.collection.CollectionUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.awemeservice.AwemeService
import com.ss.android.ugc.aweme.awemeservice.RequestIdService
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.awemeservice.api.IRequestIdService
import com.ss.android.ugc.aweme.base.TaskExecutor
import com.ss.android.ugc.aweme.feed.LogPbManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.tabs.api.ChannelApi
import java.util.concurrent.Callable

class AwemeListLoader : BaseListLoader<Aweme, AwemeListResponse>() {

    /**
     * Accepts any parameters, so every refresh or load-more request goes ahead.
     */
    override fun checkParams(vararg params: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(params), this, patchRedirect, false, 191253)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return true
    }

    /**
     * Returns the list from the stored response, or null before any response has been stored.
     */
    val items: List<Aweme>?
        get() {
            if (this.mData == null) {
                return null
            } else
                return (mData as AwemeListResponse).awemeList
        }

    override fun handleData(response: AwemeListResponse?) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, patchRedirect, false, 191252).isSupported) {
            return
        }
        // A null response or an empty list sets mIsNewDataEmpty and leaves mData untouched, so a
        // page that returns nothing keeps the items already held.
        mIsNewDataEmpty = response == null || CollectionUtils.isEmpty(response.awemeList)
        if (mIsNewDataEmpty) {
            return
        }
        if (response == null) {
            throw NullPointerException()
        }
        val length = response.awemeList?.size ?: 0
        var i = 0
        while (i < length) {
            val aweme = response.awemeList?.get(i)
            // The Aweme returned by the shared service replaces the parsed entry, so later code
            // works with that instance rather than the freshly parsed one.
            val updatedAweme = (AwemeService.getService(false) as IAwemeService).updateAweme(
                    aweme)
            // isTop is copied from the parsed item onto the updated instance, so the server's
            // value wins over whatever the service instance held.
            if (response.awemeList?.get(i) != null) {
                updatedAweme!!.isTop = response.awemeList?.get(i)?.isTop ?: 0
            }
            (RequestIdService.getService(false) as IRequestIdService).setRequestIdAndIndex(updatedAweme!!.aid + 12000,
                    response.logPb?.imprId, i)
            response.awemeList?.set(i, updatedAweme)
            // The same log_pb is stored once per item under its impression id, so repeated puts
            // write the same pair.
            if (response.logPb != null) {
                LogPbManager.getInstance().putLogPb(response.logPb?.imprId, response.logPb)
            }
            i++
        }
        // Query type 1 replaces the data, 4 appends to it
        when (mListQueryType) {
            1 -> {
                mData = response
            }
            // Requires that mData already holds a response, since it is cast without a null check.
            // Example: 10 stored items plus a page of 10 gives 20, and the new page's has_more, or
            // 0 if null, becomes the stored value that isHasMore reads.
            4 -> {
                val awemeList = response.awemeList
                if (awemeList != null) {
                    (mData as AwemeListResponse).awemeList?.addAll(awemeList)
                }
                (mData as AwemeListResponse).hasMore = response.hasMore ?: 0
            }
        }
    }

    override fun isHasMore(): Boolean {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 191250)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // True only when a response is stored and its hasMore equals exactly 1; a null hasMore or
        // any other number means no more pages.
        return mData != null && ((this.mData as AwemeListResponse).hasMore == 1)
    }

    private fun requestPage(type: Int, count: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(type, count), this, patchRedirect, false, 191251).isSupported) {
            return
        }
        // Work is committed to TaskExecutor so the blocking ChannelApi call does not run on the
        // caller's thread; mHandler is passed along with it.
        TaskExecutor.getInstance().commit(this.mHandler, ChannelFeedCallable<Any>(type, count), 0)
    }

    override fun loadMoreList(vararg params: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(params), this, patchRedirect, false, 191254).isSupported) {
            return
        }
        // params[0] is skipped; params[1] is the channel tab id and params[2] the page count. Both
        // must be Int, and a missing or non-Int entry throws.
        requestPage(params[1] as Int, params[2] as Int)
    }

    override fun refreshList(vararg params: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(params), this, patchRedirect, false, 191255).isSupported) {
            return
        }
        // Sends the same request as loadMoreList; only mListQueryType decides whether handleData
        // replaces the data or appends to it.
        requestPage(params[1] as Int, params[2] as Int)
    }

    /**
     * A Callable that performs the blocking ChannelApi request with the captured tab id and count
     * and returns the AwemeListResponse.
     */
    class ChannelFeedCallable<V>(private val type: Int, private val count: Int) : Callable<Any> {

        override fun call(): Any {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 191249)
            if (result.isSupported) {
                return result.result as AwemeListResponse
            }
            return ChannelApi.getAwemeList(type, count)
        }

        companion object {

            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}

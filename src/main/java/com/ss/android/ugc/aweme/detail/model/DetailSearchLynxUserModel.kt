/*
 * Loads one fixed batch of detail items for a search page and exposes it as a list with no further
 * pages. sendRequest checks for four parameters and calls refreshList only when the query type
 * resolves to 1. refreshList fetches the batch on a background executor and hands the outcome to
 * mHandler through RefreshContinuation. handleData takes a batch and puts the live item captured
 * at construction first. It then replaces each item with the aweme service's version, records a
 * request id and index for each, and stores the batch as mData.
 */
package com.ss.android.ugc.aweme.detail.model

import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.DetailFeedService
import com.ss.android.ugc.aweme.awemeservice.AwemeService
import com.ss.android.ugc.aweme.awemeservice.RequestIdService
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.awemeservice.api.IRequestIdService
import com.ss.android.ugc.aweme.executor.TaskExecutors
import com.ss.android.ugc.aweme.common.list.BaseListModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.utils.FeedAwemeUtils
import com.ss.android.ugc.aweme.net.RefreshContinuation
import java.util.concurrent.Callable

class DetailSearchLynxUserModel(var pageType: Int) : BaseListModel<Aweme, BatchDetailList>() {
    /**
     * This is read once in init and inserted at the head of every non-empty batch that handleData
     * receives.
     */
    private var firstLiveAweme: Aweme? = null
    /**
     * Both services are resolved on first use rather than at construction.
     */
    private val mAwemeServiceDelegate = lazy { AwemeService.getInstance(false) as IAwemeService }
    private val mRequestIdServiceDelegate = lazy { RequestIdService.getInstance(false) as IRequestIdService }
    override fun isHasMore() = false

    override fun sendRequest(vararg params: Any): Boolean {
        val changeQuickRedirect = DetailSearchLynxUserModel.changeQuickRedirect
        val result = PatchProxy.proxy(arrayOf<Any>(params), this, changeQuickRedirect, false, 81556)
        return if (result.isSupported) result.result as Boolean else checkParams(*params) && run {
            // Empty data forces type 1 when needCheckEmptyForQueryType() allows it. For example,
            // params starting with 2 on an empty model still send a request. Otherwise params[0]
            // must be an Int, or the cast throws.
            mListQueryType = if (needCheckEmptyForQueryType() && isDataEmpty()) 1 else (params[0] as Int)
            // Only query type 1 starts a request
            if (mListQueryType == 1) {
                mIsLoading = true
                refreshList(*params)
            }
            mListQueryType == 1
        }
    }

    override fun checkParams(vararg params: Any): Boolean {
        val changeQuickRedirect = DetailSearchLynxUserModel.changeQuickRedirect
        val result = PatchProxy.proxy(arrayOf<Any>(params), this, changeQuickRedirect, false, 81558)
        // Exactly four parameters are required because refreshList casts indices 1 to 3 to String.
        return if (result.isSupported) result.result as Boolean else params.size == 4
    }

    override fun handleData(data: BatchDetailList?) {
        val changeQuickRedirect = DetailSearchLynxUserModel.changeQuickRedirect
        if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 81557).isSupported) {
            return
        }
        super.handleData(data)
        val list = data?.items
        // A null batch or an empty item list stops here, so nothing is prepended or registered.
        if (data == null || list.isNullOrEmpty()) return
        // The batch's requestId is preferred, and logPbBean's imprId is used only when requestId
        // is null or empty; the result may still be null.
        val imprId = if (data.requestId.isNullOrEmpty()) data.logPbBean?.imprId else data.requestId
        firstLiveAweme?.let {
            // Inserting at 0 needs a mutable list and shifts every fetched item up one, so the
            // live item is registered with index 0.
            list.add(0, it)
        }
        list.forEachIndexed { index, aweme ->
            val newItem = mAwemeService.updateAweme(aweme)
            // The key joins aid and pageType with no separator, so aid "123" with pageType 4 gives
            // "1234".
            mRequestIdService.setRequestIdAndIndex("${aweme.aid}$pageType", imprId, index)
            // data.items is the same list being iterated, so each element is replaced in place
            // without changing the size.
            data.items[index] = newItem
        }
        mData = data
        (mData as BatchDetailList).items = list
    }

    override val items: List<Aweme> get() {
        val changeQuickRedirect = DetailSearchLynxUserModel.changeQuickRedirect
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 81560)
        return if (result.isSupported) {
            result.result as List<Aweme>
        } else mData?.items ?: mutableListOf()
    }

    override fun loadMoreList(vararg params: Any) {
        val changeQuickRedirect = DetailSearchLynxUserModel.changeQuickRedirect
        if (PatchProxy.proxy(arrayOf<Any>(params), this, changeQuickRedirect, false, 81559).isSupported) {
            return
        }
        // Nothing to load: isHasMore() always returns false
    }

    override fun refreshList(vararg params: Any) {
        val changeQuickRedirect = DetailSearchLynxUserModel.changeQuickRedirect
        if (PatchProxy.proxy(arrayOf<Any>(params), this, changeQuickRedirect, false, 81561).isSupported) {
            return
        }
        val ids = params[1] as String
        val pushParams = params[2] as String
        val originType = params[3] as String
        // The fetch runs off the calling thread, and its result or failure reaches mHandler
        // through RefreshContinuation with the value 0.
        Task.call(Callable { DetailFeedService.getBatchDetailList(ids, pushParams, originType) }, TaskExecutors.getExecutor()).continueWith(RefreshContinuation(mHandler, 0))
    }

    init {
        // This runs once per model, so a live item that appears later is not picked up.
        firstLiveAweme = FeedAwemeUtils.getFirstLiveAweme()
        FeedAwemeUtils.processFirstLiveAweme(firstLiveAweme)
    }

    private val mAwemeService: IAwemeService
        get() {
            val changeQuickRedirect = DetailSearchLynxUserModel.changeQuickRedirect
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 81554)
            // Each access checks the patch hook first and otherwise falls back to the lazily
            // created service.
            return if (result.isSupported) result.result as IAwemeService else mAwemeServiceDelegate.value
        }

    private val mRequestIdService: IRequestIdService
        get() {
            val changeQuickRedirect = DetailSearchLynxUserModel.changeQuickRedirect
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 81555)
            return if (result.isSupported) result.result as IRequestIdService else mRequestIdServiceDelegate.value
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

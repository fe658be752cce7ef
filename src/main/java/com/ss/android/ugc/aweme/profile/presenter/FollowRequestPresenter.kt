/*
 * Loads follow requests one page at a time on a background executor and folds each response into
 * the model's data. refresh resets the paging state and calls fetchFollowRequests, which hands a
 * FollowRequestTask and mHandler to TaskExecutor. The task calls FollowRequestApiManager with the
 * time, page and count it was built with. handleData then either replaces mData or, when isAppend
 * is set and data exists, merges the new page into it. Every method here first offers the call to
 * PatchProxy and skips its own body when the proxy reports it handled it.
 */
package com.ss.android.ugc.aweme.profile.presenter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.TaskExecutor
import com.ss.android.ugc.aweme.base.api.ExceptionCompat
import com.ss.android.ugc.aweme.common.BaseModel
import com.ss.android.ugc.aweme.notification.followrequest.api.FollowRequestApiManager
import com.ss.android.ugc.aweme.notification.followrequest.model.FollowRequestResponse
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException

class FollowRequestPresenter : BaseModel<Any>() {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Captures the paging arguments at construction, so later changes to the presenter's fields do
     * not affect a task already queued.
     */
    private class FollowRequestTask(
        private val maxTime: Long,
        private val page: Long,
        private val count: Int
    ) : Callable<FollowRequestResponse?> {

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun call(): FollowRequestResponse? {
            val result = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                patchRedirect,
                false,
                156813
            )
            if (!result.isSupported) {
                try {
                    return FollowRequestApiManager.requestFollowRequests(maxTime, page, count)
                } catch (ex: ExecutionException) {
                    // The ExecutionException is passed through
                    // ExceptionCompat.getCompatibleException and the returned exception is thrown,
                    // so the caller does not see the wrapper.
                    throw ExceptionCompat.getCompatibleException(ex)
                }
            }
            // Only reached when a patch handled the call; its result becomes the response and may
            // be null.
            return result.result as FollowRequestResponse?
        }
    }

    /**
     * refresh sets this in seconds, not milliseconds.
     */
    var maxTime: Long = 0
    var page: Long = 0
    /**
     * Read by handleData to choose between merging a page into mData and replacing it; refresh
     * clears it, so a refresh always replaces.
     */
    var isAppend: Boolean = false

    var boolean: Boolean = false

    fun refresh() {
        if (!PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                patchRedirect,
                false,
                156817
            ).isSupported
        ) {
            // Whole seconds are kept by integer division, e.g. 12_345_678 ms becomes 12_345.
            maxTime = System.currentTimeMillis() / 1000
            page = 1
            boolean = false
            isAppend = false
            fetchFollowRequests(maxTime, page, 20)
        }
    }

    // Always requests pages of 20 items.
    fun fetchFollowRequests(maxTime: Long, page: Long, count: Int) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(
                    maxTime,
                    page,
                    20
                ),
                this,
                patchRedirect,
                false,
                156818
            ).isSupported
        ) {
            TaskExecutor.instance().execute(mHandler, FollowRequestTask(maxTime, page, 20), 0)
        }
    }

    override fun checkParams(vararg objects: Any?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any>(objects),
            this,
            patchRedirect,
            false,
            156816
        )
        return if (!result.isSupported) {
            true
        } else {
            result.result as Boolean
        }
    }

    override fun handleData(response: Any?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(response), this, patchRedirect, false, 156814).isSupported) {
            // A null response clears mData rather than keeping the previous page.
            val requestResponse = response as FollowRequestResponse?
            if (requestResponse == null) {
                mData = null
                return
            }

            // An empty page means there is nothing more to load.
            val isEmptyList = requestResponse.userRequestList.isNullOrEmpty()
            if (isEmptyList) {
                // Overrides whatever hasMore the server sent, so an empty page always stops
                // further paging.
                requestResponse.hasMore = false
            }

            // When merging, the cursors and hasMore come from the newest page while its users are
            // added after the existing ones, e.g. 20 existing plus 15 new gives 35.
            if (isAppend && mData != null) {
                (mData as FollowRequestResponse).maxTime = requestResponse.maxTime
                (mData as FollowRequestResponse).minTime = requestResponse.minTime
                (mData as FollowRequestResponse).hasMore = requestResponse.hasMore
                (mData as FollowRequestResponse).userRequestList.addAll(requestResponse.userRequestList)
            } else {
                mData = requestResponse
            }
        }
    }
}

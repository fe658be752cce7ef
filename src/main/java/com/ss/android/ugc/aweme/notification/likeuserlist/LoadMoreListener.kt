/*
 * Turns the adapter's request for another page into a call to loadMore on the middleware of the
 * host activity's view model.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter

/**
 * @param activity the host activity
 */
class LoadMoreListener(private val activity: LikeUserListActivity) : LoadMoreRecyclerViewAdapter.OnLoadMoreListener {
    override fun loadMore() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, LoadMoreListener.changeQuickRedirect, false, 145924).isSupported) {
            return
        }
        // The view model is looked up through the activity on each call rather than kept in a
        // field.
        activity.getViewModel().middleware.loadMore()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

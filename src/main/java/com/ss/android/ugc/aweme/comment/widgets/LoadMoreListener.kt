package com.ss.android.ugc.aweme.comment.widgets

import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter

/**
 * Forwards the adapter's load-more request to [loader].
 */
class LoadMoreListener internal constructor(private val loader: () -> Unit) : LoadMoreRecyclerViewAdapter.OnLoadMoreListener {
    /**
     * Runs loader on the caller's thread each time the adapter asks.
     */
    override fun loadMore() {
        loader.invoke()
    }
}

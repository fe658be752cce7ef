package com.ss.android.ugc.aweme.comment.widgets

import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter

/**
 * Forwards the adapter's load-more request to [loader].
 */
class LoadMoreCallback(private val loader: () -> Unit) : LoadMoreRecyclerViewAdapter.OnLoadMoreListener {
    /**
     * Same forwarding as LoadMoreListener, but the constructor is public.
     */
    override fun loadMore() {
        loader.invoke()
    }
}

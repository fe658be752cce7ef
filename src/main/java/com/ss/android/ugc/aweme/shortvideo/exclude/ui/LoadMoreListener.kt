/*
 * Sends the adapter's load-more request to loadTab for the tab currently stored in filterType.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter

class LoadMoreListener(private val fragment: ExcludeListFragment) : LoadMoreRecyclerViewAdapter.OnLoadMoreListener {
    override fun loadMore() {
        fragment.mExcludeListViewModel.loadTab(fragment.filterType)
    }
}

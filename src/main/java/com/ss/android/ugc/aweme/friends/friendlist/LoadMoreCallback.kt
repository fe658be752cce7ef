package com.ss.android.ugc.aweme.friends.friendlist

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter

/**
 * Adapts a plain lambda to the adapter's load-more listener, so callers need no listener subclass.
 */
class LoadMoreCallback(private val loadMoreAction: () -> Unit) : LoadMoreRecyclerViewAdapter.LoadMoreListener {
    companion object {
        // Hot-patch hook; when a patch supports a call, the original body is skipped
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun loadMore() {
        val proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 112002)
        if (proxy.isSupported) {
            return
        }
        // Runs only when no patch claims the call; a supported patch skips the action entirely.
        loadMoreAction()
    }
}

/*
 * Runnable that hands a page of loaded items to the adapter of the fragment, reached through the
 * load-more callback.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LoadMoreRunnable(
    private val callback: ExcludeListFragment.LoadMoreCallback,
    private val list: List<*>,
) : Runnable {

    // Hot-patch redirect used by Robust
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 176684).isSupported) return
        // The list is captured when the runnable is built and passed on unchanged. The adapter is
        // looked up only when run executes.
        callback.fragment.adapter.setDataAfterLoadMore(list)
    }
}

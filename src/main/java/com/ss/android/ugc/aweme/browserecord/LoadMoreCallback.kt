/*
 * Adapts a Kotlin no-argument function to the adapter's load-more listener, so the list's request
 * for more items runs that function.
 */
package com.ss.android.ugc.aweme.browserecord

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import kotlin.jvm.functions.Function0

class LoadMoreCallback(private val loadMoreAction: Function0<*>) : LoadMoreRecyclerViewAdapter.LoadMoreListener {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun loadMore() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 57983).isSupported) {
            return
        }
        // Whatever the action returns is discarded.
        loadMoreAction()
    }
}

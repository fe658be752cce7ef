/*
 * Connects a load-more adapter to the keyboard dialog: when the list asks for more items, the
 * request goes to the dialog's loadMoreSearchResult.
 */
package com.ss.android.ugc.aweme.comment.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter

internal class KeyboardLoadMoreListener(private val dialog: KeyboardDialogFragment) :
    LoadMoreRecyclerViewAdapter.OnLoadMoreListener {
    override fun loadMore() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                redirect,
                false,
                64812
            ).isSupported
        ) {
            return
        }
        // Unless PatchProxy supplies a result, paging is left entirely to the dialog.
        dialog.loadMoreSearchResult()
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}

/*
 * Keeps a selection fragment's index bar and search header in step with scrolling of its list. On
 * every scroll-state change it reads the first visible position from the LinearLayoutManager. Past
 * the header rows, it subtracts the adapter's header count and passes the result to the index bar.
 * While a header row is first, it sets the bar's current index to -1. Either way it then calls
 * leaveSearchBox on the search header, and both views are skipped when null.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.select

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.framework.fresco.FrescoRecycleViewScrollListener
import kotlin.TypeCastException

class BaseSelectScrollListener(
    private val listView: RecyclerView,
    context: Context?,
    private val fragment: BaseSelectFragment
) : FrescoRecycleViewScrollListener(context) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (PatchProxy.proxy(arrayOf(recyclerView, Integer.valueOf(newState)), this, patchRedirect, false, 124649).isSupported) {
            return
        }
        super.onScrollStateChanged(recyclerView, newState)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager != null) {
            // Needs a LinearLayoutManager: any other manager type makes this cast throw, and a
            // null manager reaches the throw at the end.
            val findFirstVisibleItemPosition =
                (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // Positions past the header rows are mapped onto the index bar
            if (findFirstVisibleItemPosition >= fragment.adapter.getHeaderCount()) {
                val indexView = fragment.indexView

                // Example: with 2 header rows and position 5 first visible, the index bar receives
                // position 3.
                indexView?.setRecycleViewPos(findFirstVisibleItemPosition - fragment.adapter.getHeaderCount())
            } else {
                val indexView = fragment.indexView

                indexView?.setCurrentIndex(-1)
            }
            val searchHeadView = fragment.searchHeadView

            searchHeadView?.leaveSearchBox()
            return
        }
        throw TypeCastException("null cannot be cast to non-null type androidx.recyclerview.widget.LinearLayoutManager")
    }
}

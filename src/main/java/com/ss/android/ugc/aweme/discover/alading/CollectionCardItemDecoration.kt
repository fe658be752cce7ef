/*
 * Adds horizontal gaps around RecyclerView items so the row starts and ends with 16 dp, while
 * adjacent items sit 4 dp apart with 2 dp from each side.
 */
package com.ss.android.ugc.aweme.discover.alading

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.utils.UnitUtils

class CollectionCardItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Both spacings are converted to pixels once, when the decoration is created.
     */
    private val edgeSpacing: Int =
        UnitUtils.dp2px(16.0)
    private val itemSpacing: Int =
        UnitUtils.dp2px(2.0)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(outRect, view, parent, state), this, changeQuickRedirect, false, 83708).isSupported) {
            return
        }
        // A view the adapter no longer holds gives -1 here, which falls through to the middle
        // case.
        val position: Int = parent.getChildAdapterPosition(view)
        // First and last items get the wider edge spacing on their outer side.
        if (position == 0) {
            // A one-item list also matches here, so its only item gets 16 dp on the left and 2 dp
            // on the right, and the last-item branch is never reached for it.
            outRect.left = this.edgeSpacing
            outRect.right = this.itemSpacing
        } else if (position == state.itemCount - 1) {
            outRect.left = this.itemSpacing
            outRect.right = this.edgeSpacing
        } else {
            outRect.left = this.itemSpacing
            outRect.right = this.itemSpacing
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Spreads a total horizontal spacing across grid columns by setting each child's left and right
 * offsets. The column is the child's layout position modulo the span count, and the span count is
 * read from the grid layout manager on every call, so a change to it takes effect at the next
 * layout.
 */
package com.ss.android.ugc.aweme.emoji.miniemojichoose

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MiniEmojiFixedWidthDecoration : RecyclerView.ItemDecoration() {

    /**
     * The total horizontal spacing for one row; the offsets below split it among the columns.
     */
    private var totalWidth = 0
    private var spanCount  = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf<Any>(outRect, view, parent, state), this, changeQuickRedirect, false, 93734).isSupported) {
            return
        }
        super.getItemOffsets(outRect, view, parent, state)

        val layoutParams = view.layoutParams as RecyclerView.LayoutParams

        val position = layoutParams.viewLayoutPosition
        // spanCount follows the grid's span count, or one column for any other layout.
        spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // The division is integer: with spanCount 4, column 1 gets left = totalWidth/4 and right =
        // totalWidth - 2*totalWidth/4. A layout that is not a grid always gives column 0, so left
        // is 0 and right is totalWidth.
        val column = position % spanCount
        // Spread the spacing evenly between the columns
        outRect.left = column * totalWidth / spanCount
        outRect.right = totalWidth - (column + 1) * totalWidth / spanCount
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Adds gaps around single-span cells in a GridLayoutManager list so every such cell's insets sum
 * to the same amount, keeping columns equal in width. Each cell gets a top gap, and its left and
 * right insets split one spacing value across neighbouring columns.
 */
package com.ss.android.ugc.aweme.profile.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AmeDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val lookup = layoutManager.spanSizeLookup ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val columns = layoutManager.spanCount
        val occupySpan = lookup.getSpanSize(position)
        // Cells spanning more than one column keep zero offsets.
        if (occupySpan == 1) {
            val column: Int = lookup.getSpanIndex(position, columns)
            val space = spacing
            /**
             *  列号从0开始
             *  左边距等于 列号占总列数/总列数
             *  右边距等于  总space 减去 列号占总列数 /总列数
             */
            outRect.left = space * column / columns
            // With spacing 30 and 3 columns, column 0 gets left 0 and right 20, column 1 gets 10
            // and 10, and column 2 gets 20 and 0, so each gap between columns totals 30.
            outRect.right = space - (column + 1) * space / columns
            outRect.top = spacing
        }
    }

}

/*
 * Spaces out the items of a GridLayoutManager so the columns share the horizontal gap evenly, and
 * puts vertical space above every row except the first. Only items that take a single span get
 * offsets. Any other layout manager, a view with no adapter position, or a missing span lookup
 * leaves the offsets at zero.
 */
package com.ss.android.ugc.aweme.challenge.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Description:
 *
 * 挑战赛详情页RecyclerView分割线
 */
class DetailDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        layoutManager?.let {
            if (it is GridLayoutManager) {
                val lookup = it.spanSizeLookup ?: return
                val position = parent.getChildAdapterPosition(view)
                if (position == RecyclerView.NO_POSITION) return
                val col = it.spanCount
                if (lookup.getSpanSize(position) == 1) {//只处理占一列的item
                    val index = lookup.getSpanIndex(position, col)
                    // Each column gets part of the gap on its left and part on its right, so each
                    // pair of neighbours adds up to spacing. With spacing 12 and 3 columns, index
                    // 0 gets 0/8, index 1 gets 4/4 and index 2 gets 8/0, which gives 12 between
                    // each pair.
                    outRect.left = spacing * index / col
                    outRect.right = spacing - (index + 1) * spacing / col

                    if (lookup.getSpanGroupIndex(position, col) > 0) {//非第一行
                        outRect.top = spacing
                    }
                }
            }
        }
    }
}

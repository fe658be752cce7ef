/*
 * Gives RecyclerView items half-space offsets, so two neighbours together form one full gap and
 * the outer edges of the first and last row or column get none. A positive rowCountLimit means
 * that many items per row. Otherwise a positive columnCountLimit means that many items per column,
 * with the axes swapped. Integer halving loses one pixel on odd spaces, so a horizontalSpace of 5
 * gives a gap of 2 plus 2, which is 4.
 */
package com.ss.android.ugc.cut_ui_base

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration(
    private val verticalSpace: Int = 0,
    private val horizontalSpace: Int,
    private val rowCountLimit: Int = 0,
    private val columnCountLimit: Int = 1
) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The row mode wins whenever rowCountLimit is positive, even if columnCountLimit is also
        // set. Without an adapter, only the offsets from super are kept. With a limit of 1, every
        // item is both first and last in its row, so it gets both left and right halves.
        if (rowCountLimit > 0) {
            val adapter = parent.adapter ?: return
            val position = parent.getChildLayoutPosition(view)
            if ((position + 1) % rowCountLimit == 0) {//保证每一行的最后一个
                outRect.left = horizontalSpace / 2
            }
            if (position % rowCountLimit == 0) {//保证每一行的第一个
                outRect.right = horizontalSpace / 2
            }
            if (!(position % rowCountLimit == 0 || (position + 1) % rowCountLimit == 0)) {
                outRect.left = horizontalSpace / 2
                outRect.right = horizontalSpace / 2
            }
            // This is the count of items in the last row. For example, 7 items with a limit of 3
            // give 7 % 3 = 1, so only position 6 counts as the last row. An exact multiple such as
            // 6 items gives a full row of 3.
            val lastColumnCount = (adapter.itemCount % rowCountLimit).let {
                if (it == 0) {
                    rowCountLimit
                } else {
                    it
                }
            }
            val pos: Int = parent.getChildAdapterPosition(view)
            // Vertical offsets use the adapter position, while the horizontal ones above use the
            // layout position. With a single row, for example 2 items and a limit of 3, each item
            // is in both the first and the last row and gets both top and bottom.
            if (pos < rowCountLimit) {
                outRect.bottom = verticalSpace / 2
            }
            if (pos >= adapter.itemCount - lastColumnCount) { //最后一行
                outRect.top = verticalSpace / 2
            }
            if (pos >= rowCountLimit && (pos < adapter.itemCount - lastColumnCount)) {
                outRect.top = verticalSpace / 2
                outRect.bottom = verticalSpace / 2
            }
        } else if (columnCountLimit > 0) {
            val adapter = parent.adapter ?: return
            val position = parent.getChildLayoutPosition(view)
            if ((position + 1) % columnCountLimit == 0) {//保证每一列的最后一个
                outRect.top = verticalSpace / 2
            }
            if (position % columnCountLimit == 0) {//保证每一列的第一个
                outRect.bottom = verticalSpace / 2
            }
            if (!(position % columnCountLimit == 0 || (position + 1) % columnCountLimit == 0)) {
                outRect.top = verticalSpace / 2
                outRect.bottom = verticalSpace / 2
            }
            val lastColumnCount = (adapter.itemCount % columnCountLimit).let {
                if (it == 0) {
                    columnCountLimit
                } else {
                    it
                }
            }
            val pos: Int = parent.getChildAdapterPosition(view)
            if (pos < columnCountLimit) {
                outRect.right = horizontalSpace / 2
            }
            if (pos >= adapter.itemCount - lastColumnCount) { //最后一列
                outRect.left = horizontalSpace / 2
            }
            if (pos >= columnCountLimit && (pos < adapter.itemCount - lastColumnCount)) {
                outRect.left = horizontalSpace / 2
                outRect.right = horizontalSpace / 2
            }
        } else {
            // This is reached only when both rowCountLimit and columnCountLimit are zero or
            // negative.
            throw RuntimeException("Neither rowCountLimit nor horizontalSpace is larger than 0")
        }

    }
}

/*
 * RecyclerView decoration that puts a fixed gap between items, either horizontally or vertically,
 * chosen by the orientation field.
 */
package com.bytedance.android.live.broadcast.bgbroadcast.game

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration: RecyclerView.ItemDecoration() {

    /**
     * 0 selects horizontal and 1 vertical; any other value leaves the offsets untouched.
     */
    private var orientation: Int = 0

    private var spacing: Int = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        //横向时除首项外左侧留出spacing，纵向时顶部留出spacing
        val position = parent.getChildPosition(view)
        when (orientation) {
            0 -> {
                // Skipping position 0 keeps the first item flush, so gaps fall only between items.
                if (position != 0) {
                    outRect.left = spacing
                }
            }
            1 -> {
                // Unlike the horizontal case, this applies to every item, the first one included.
                outRect.top = spacing
            }
        }

    }
}

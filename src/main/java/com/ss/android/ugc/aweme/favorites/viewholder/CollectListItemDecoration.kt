/*
 * Sets the horizontal item offsets of the collect list's row, turning dp into pixels with the
 * holder's context.
 */
package com.ss.android.ugc.aweme.favorites.viewholder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tools.utils.DimensionUtils

class CollectListItemDecoration(private val holder: CollectListViewHolder) : RecyclerView.ItemDecoration() {
    // Pads the first item on the left and the item at min(lastIndex, 5) on the right.
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = DimensionUtils.dpToPx(holder.itemView.context, 16f).toInt()
        } else if (parent.getChildLayoutPosition(view) == minOf(holder.items?.lastIndex ?: 0, 5)) {
            // With null items or a single item the target position is 0, which the first branch
            // already handles, so no right pad is added. With ten items, position 5 gets it.
            outRect.right = DimensionUtils.dpToPx(holder.itemView.context, 12f).toInt()
        }
    }
}

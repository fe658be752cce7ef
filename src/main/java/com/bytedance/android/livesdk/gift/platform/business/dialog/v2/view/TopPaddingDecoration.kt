/*
 * Sets each grid item's top offset by row. The first row is pushed down by a fixed padding and
 * every later row is pulled up by the row spacing.
 */
package com.bytedance.android.livesdk.gift.platform.business.dialog.v2.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class TopPaddingDecoration(
    @JvmField val firstRowPadding: Int,
    @JvmField val rowSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf<Any?>(outRect, view, parent, state), this, changeQuickRedirect, false, 30265).isSupported) {
            return
        }

        super.getItemOffsets(outRect, view, parent, state)

        val layoutManager = parent.layoutManager as? GridLayoutManager
        val position = parent.getChildAdapterPosition(view)
        // Without a GridLayoutManager the offsets stay as the superclass set them.
        layoutManager?.let {
            val rowIndex = layoutManager.spanSizeLookup.getSpanGroupIndex(position, layoutManager.spanCount)
            if (rowIndex == 0) {
                outRect.top = firstRowPadding
            } else {
                // A negative top makes rows overlap. For example, rowSpacing 8 moves each later
                // row 8 px up, while firstRowPadding 16 moves row 0 16 px down.
                outRect.top = -rowSpacing
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Gives each item of a RecyclerView a fixed right-hand gap, so items sit 6 dp apart.
 */
package com.ss.android.ugc.aweme.poi.live.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils

class LivePoiDialogItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only the right edge is set; the other sides keep what super assigned, and dip2Px scales
        // 6 dp to the screen density.
        outRect.right = UIUtils.dip2Px(parent.context, 6F).toInt()
    }
}

/*
 * Gives each grid card the same offset on all four sides: half the spacing, converted to pixels.
 */
package com.ss.android.ugc.aweme.poi.nearby.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils

/** Spaces a staggered grid's cards [spacingDp] apart on every side. */
class StaggeredGridItemDecoration(private val spacingDp: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Each card takes half, so two neighbours together make the full gap. For example, 8 dp at
        // density 2 gives 16 px, which is 8 px per side.
        val half = (UIUtils.dip2Px(view.context, spacingDp.toFloat()) / 2).toInt()
        outRect.set(half, half, half, half)
    }
}

/*
 * Gives every RecyclerView item the same offsets on all four sides: 6dp left and right, 7dp top
 * and bottom, converted to pixels once when the decoration is created.
 */
package com.ss.android.ugc.aweme.discover.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.utils.UnitUtils

class DiscoverItemDecoration : RecyclerView.ItemDecoration() {
    private var verticalSpacing = UnitUtils.dp2px(7.0)
    private var horizontalSpacing = UnitUtils.dp2px(6.0)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!PatchProxy.proxy(arrayOf<Any>(outRect, view, parent, state), this, changeQuickRedirect, false, 90457).isSupported) {
            val horizontal = this.horizontalSpacing
            val vertical = this.verticalSpacing
            // Offsets add up between neighbours, so two adjacent items end up 12dp apart
            // horizontally and 14dp apart vertically.
            outRect.set(horizontal, vertical, horizontal, vertical)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Spaces the items of a RecyclerView by their right edge only: 6dp after each item and 16dp after
 * the last, with no leading gap.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.utils.UnitUtils

class SeedingHeadViewRelatedDecoration internal constructor() : RecyclerView.ItemDecoration() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A supported PatchProxy result skips setting any offset.
        if (PatchProxy.proxy(arrayOf(rect, view, parent, state), this, changeQuickRedirect, false, 69554).isSupported) {
            return
        }
        val position = parent.getChildAdapterPosition(view)
        // The parent must have an adapter, or !! throws. With three items, positions 0 and 1 get
        // 6dp and position 2 gets 16dp.
        if (position == parent.adapter!!.itemCount - 1) {
            rect.right = UnitUtils.dp2px(16.0)
        } else {
            rect.right = UnitUtils.dp2px(6.0)
        }
    }

}

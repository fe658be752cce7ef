/*
 * Spaces the items of a horizontal RecyclerView: 16dp before the first item, 16dp after the last,
 * and 8dp after every other item.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.utils.UnitUtils

class SeedingHeadViewHorizontalSlideDecoration internal constructor() : RecyclerView.ItemDecoration() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A supported PatchProxy result leaves rect untouched.
        if (PatchProxy.proxy(arrayOf(rect, view, parent, state), this, changeQuickRedirect, false, 69551).isSupported) {
            return
        }
        val position = parent.getChildAdapterPosition(view)
        // There is no else branch, so items after the first keep the left offset rect already
        // holds. The previous item's right gap provides the spacing.
        if (position == 0) {
            rect.left = UnitUtils.dp2px(16.0)
        }
        // The parent must have an adapter, or !! throws. A single-item list gets 16dp on both
        // sides, because position 0 is also the last position.
        if (position == parent.adapter!!.itemCount - 1) {
            rect.right = UnitUtils.dp2px(16.0)
        } else {
            rect.right = UnitUtils.dp2px(8.0)
        }
    }

}

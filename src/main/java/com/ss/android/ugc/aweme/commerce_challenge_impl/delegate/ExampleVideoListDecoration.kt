/*
 * Adds horizontal spacing around items in a list. The first item gets a 14dp left inset, the last
 * item gets a 14dp right inset and every other item gets 6dp on the right. As a result, the outer
 * edges are wider than the gaps between items.
 */
package com.ss.android.ugc.aweme.commerce_challenge_impl.delegate

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.utils.UnitUtils

internal class ExampleVideoListDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf(outRect, view, parent, state), this, patchRedirect, false, 71069).isSupported) {
            return
        }
        // This can be NO_POSITION (-1) for a view that is being removed.
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.left = UnitUtils.dp2px(14.0)
        }
        // With no adapter the count is 0, so the last index is -1.
        val itemCount = parent.adapter?.itemCount ?: 0
        // With 5 items, item 0 gets 14dp left and 6dp right, and item 4 gets 14dp right. A single
        // item gets 14dp on both sides.
        if (position == itemCount - 1) {
            outRect.right = UnitUtils.dp2px(14.0)
        } else {
            outRect.right = UnitUtils.dp2px(6.0)
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}

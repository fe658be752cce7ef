/*
 * Item decoration that adds 6 dp of space to the right edge of every item, converted to pixels
 * with the RecyclerView's context. The base class's offsets are applied first, and only the right
 * edge is then overwritten.
 */
package com.ss.android.ugc.aweme.poi.ui.detail.component

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PoiDcdProductItemDecoration : RecyclerView.ItemDecoration() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf<Any>(outRect, view, parent, state), this, quickRedirect, false, 153020)
            .isSupported
        ) {
            return
        }
        super.getItemOffsets(outRect, view, parent, state)
        // toInt drops any fraction of the converted pixel value. Left, top and bottom keep
        // whatever super set.
        outRect.right = UIUtils.dip2Px(parent.context, 6f).toInt()
    }
}

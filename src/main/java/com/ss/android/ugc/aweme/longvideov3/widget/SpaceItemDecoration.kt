/*
 * Sets vertical gaps for RecyclerView items: 10 dp below every item and 16 dp above the first
 * five, converted to pixels with UIUtils.dip2Px using widget.t. A PatchProxy substitute can take
 * over first.
 */
package com.ss.android.ugc.aweme.longvideov3.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SpaceItemDecoration(private val widget: LandscapeSelectEpisodeWidget) : RecyclerView.ItemDecoration() {

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(outRect, view, parent, state), this, redirect, false, 135994).isSupported) {
            return
        }
        // A view with no adapter position returns -1, which is below 5, so it also gets the top
        // gap.
        val position: Int = parent.getChildAdapterPosition(view)
        // The first five items get extra top spacing.
        if (position < 5) {
            outRect.top = UIUtils.dip2Px(widget.t, 16f).toInt()
        }
        outRect.bottom = UIUtils.dip2Px(widget.t, 10f).toInt()
    }
}

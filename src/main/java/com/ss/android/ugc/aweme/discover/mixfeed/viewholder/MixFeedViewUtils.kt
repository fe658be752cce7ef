/*
 * Shared view helpers for the mixed feed. One clips an item view to rounded corners; the other
 * adds a thin translucent divider between the rows of a RecyclerView. Both are static and first
 * defer to patchRedirect through PatchProxy.
 */
package com.ss.android.ugc.aweme.discover.mixfeed.viewholder

import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.mixfeed.ui.RecyclerViewDivider
import com.ss.android.ugc.aweme.utils.RoundRectOutlineProvider

object MixFeedViewUtils {
    @JvmField
    public var patchRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    public fun setCornerRadius(itemView: View, cornerRadius: Float) {
        val proxy = PatchProxy.proxy(arrayOf(itemView, cornerRadius), null, patchRedirect, true, 87313)
        if (proxy.isSupported) {
            return
        }

        // Outlines and clipping to them need API 21, so older devices keep square corners.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }
        // The radius is cut to whole pixels.
        itemView.outlineProvider = RoundRectOutlineProvider(cornerRadius.toInt())
        itemView.clipToOutline = true
    }

    @JvmStatic
    public fun addDivider(view: RecyclerView?, horizontalPadding: Float) {
        val proxy = PatchProxy.proxy(arrayOf(view, horizontalPadding), null, patchRedirect, true, 87314)
        if (proxy.isSupported) {
            return
        }

        if (view == null) {
            return
        }
        // Each call appends another decoration, so two calls on the same list draw two dividers.
        // The divider is 0.5dp thick and inset by the given padding.
        view.addItemDecoration(RecyclerViewDivider()
                .setDividerSize(UIUtils.dip2Px(view.context, 0.5f))
                .setDividerColor(Color.parseColor("#1FFFFFFF"))
                .setDividerPadding(horizontalPadding)
                .setHorizontal(0))
    }
}

/*
 * Sets left and right offsets for RecyclerView items: every item gets a 4dp gap on one side, and
 * the item at adapter position 0 also gets a 16dp gap on the other side.
 */
package com.ss.android.ugc.aweme.comment.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.utils.CompatUtils

class GifEmojiDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(outRect, view, parent, state),
                this,
                redirect,
                false,
                64760
            ).isSupported
        ) {
            return
        }
        val context = AppContextManager.getApplicationContext()
        // Only adapter position 0 gets the 16dp edge; other positions, including a view whose
        // position is unknown, get 0.
        var right = if (parent.getChildAdapterPosition(view) == 0) 16f else 0f
        right = UIUtils.dip2Px(context, right).toInt().toFloat()
        // CompatUtils picks the side: when it returns true, left is spacing and right is the edge,
        // so position 0 gives Rect(4dp, 0, 16dp, 0); otherwise the two sides are swapped.
        val res = if (CompatUtils.isSupportedDevice(view.context)) Rect(
            spacing,
            0,
            right.toInt(), 0
        ) else Rect(right.toInt(), 0, spacing, 0)
        outRect.set(res)
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
        /**
         * Computed once, when the companion loads, from the application context.
         */
        private val spacing = UIUtils.dip2Px(AppContextManager.getApplicationContext(), 4f).toInt()
    }
}

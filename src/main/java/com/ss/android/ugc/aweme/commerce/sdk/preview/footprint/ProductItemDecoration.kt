/*
 * Makes every product item a square and sets its margins whenever RecyclerView asks for item
 * offsets. A side offset and a top offset are derived from the parent width once and then reused.
 * The first item gets an extra left margin and the last item an extra right margin. Spacing is
 * applied through the child's layout params, and outRect keeps whatever the superclass put in it.
 */
package com.ss.android.ugc.aweme.commerce.sdk.preview.footprint

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ProductItemDecoration : RecyclerView.ItemDecoration() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * These are cached offsets. A value of 0 means not yet computed, and both are public, so a
     * caller can preset them.
     */
    @JvmField
    var sideOffset = 0
    @JvmField
    var topOffset = 0
    private val leftRatio = -16f / 750
    private val rightRatio = 16f / 750

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State) {
        val patchRedirectResult =
            PatchProxy.proxy(arrayOf(
                outRect,
                view,
                parent,
                state),
                this,
                changeQuickRedirect,
                false,
                68828)
        if (patchRedirectResult.isSupported) return

        super.getItemOffsets(outRect, view, parent, state)

        // The offsets are recomputed only while either one is 0, so a later change in parent width
        // does not update them. For example, a width of 1080 gives sideOffset -23 (from -23.04)
        // and topOffset 23.
        if (sideOffset == 0 || topOffset == 0) {
            sideOffset = (parent.width * leftRatio).toInt()
            topOffset = (parent.width * rightRatio).toInt()
        }

        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        // With a width of 1080, size is 540 + 23 = 563 and left = right = -11, because Kotlin
        // integer division truncates toward zero.
        val size = parent.width / 2 - sideOffset
        var left = sideOffset / 2
        var right = sideOffset / 2
        val currentChildPos = parent.getChildAdapterPosition(
            view)
        // The first and last items get an extra quarter of the parent width on their outer side
        if (currentChildPos == 0) {
            left += parent.width / 4
        }
        // The null check keeps itemCount from being read when no adapter is attached. With a
        // single item, both extra margins apply.
        if (parent.adapter != null && currentChildPos == parent.adapter!!.itemCount - 1) {
            right += parent.width / 4
        }
        layoutParams.setMargins(left, topOffset, right, 0)
        layoutParams.height = size
        layoutParams.width = size
        view.layoutParams = layoutParams
    }
}

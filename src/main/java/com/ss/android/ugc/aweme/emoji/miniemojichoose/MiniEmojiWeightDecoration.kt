/*
 * Forces each child to one eighth of the parent's measured width, less the child's own horizontal
 * margins. It does this by writing the child's layout params width during getItemOffsets, while
 * outRect keeps the zero offsets set by super.
 */
package com.ss.android.ugc.aweme.emoji.miniemojichoose

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MiniEmojiWeightDecoration : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf<Any>(outRect, view, parent, state), this, changeQuickRedirect, false, 93736).isSupported) {
            return
        }
        super.getItemOffsets(outRect, view, parent, state)

        // Eight items per row, minus the item's horizontal margins
        var viewItemWidth = parent.measuredWidth / 8
        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            viewItemWidth = viewItemWidth - layoutParams.leftMargin - layoutParams.rightMargin
        }

        // For example, a parent 1080 px wide with left and right margins of 8 gives 135 - 16 = 119
        // px.
        layoutParams.width = viewItemWidth
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

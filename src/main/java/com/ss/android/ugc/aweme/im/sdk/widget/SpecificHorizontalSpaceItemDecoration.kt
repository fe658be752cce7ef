/*
 * Adds horizontal spacing for RecyclerView items: each item gets space on its leading edge, with a
 * separate amount for the first item, and the last item also gets space on its trailing edge. From
 * API 17 up, leading means right when the default locale, not the parent view, reads
 * right-to-left. A Robust patch hook can take the call over first.
 */
package com.ss.android.ugc.aweme.im.sdk.widget

import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.Locale

class SpecificHorizontalSpaceItemDecoration(
    private val firstItemSpacing: Int,
    private val itemSpacing: Int,
    private val lastItemSpacing: Int
) : RecyclerView.ItemDecoration() {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    outRect,
                    view,
                    parent,
                    state
                ), this, changeQuickRedirect, false, 126438
            ).isSupported
        ) {
            return
        }
        val position = parent.getChildAdapterPosition(view)
        // Without an adapter there is no count to spot the last item, so no offset is set.
        val itemCount = parent.adapter?.itemCount ?: return
        // In right-to-left layouts the leading edge is on the right
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
            && TextUtilsCompat.getLayoutDirectionFromLocale(
                Locale.getDefault()
            ) == ViewCompat.LAYOUT_DIRECTION_RTL
        ) {
            // This mirrors the left-to-right branch with the sides swapped, and sides not set here
            // keep outRect's incoming values.
            if (position == 0) {
                outRect.right = firstItemSpacing
            } else {
                outRect.right = itemSpacing
            }
            if (position == itemCount - 1) {
                outRect.left = lastItemSpacing
            }

        } else {
            // Example with three items: position 0 gets left=firstItemSpacing, 1 and 2 get
            // left=itemSpacing, and 2 also gets right=lastItemSpacing. A lone item gets both first
            // and last spacing.
            if (position == 0) {
                outRect.left = firstItemSpacing
            } else {
                outRect.left = itemSpacing
            }
            if (position == itemCount - 1) {
                outRect.right = lastItemSpacing
            }
        }
    }
}

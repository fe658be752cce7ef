/*
 * Wraps a horizontal RecyclerView in a FrameLayout so that search ad challenge items scroll
 * sideways with a small gap between neighbours. The list is built in a property initializer, then
 * added in init at full width and content height. Callers supply items by setting an adapter on
 * the public recyclerView field.
 */
package com.ss.android.ugc.aweme.commercialize.search

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.common.utility.UIUtils
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager

class SearchAdChallengeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val recyclerView = RecyclerView(context).apply {
        layoutManager = WrapLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)

        // 4dp gap after every item except the last one
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // With no adapter there is no item count to compare against, so no offset is
                // applied.
                val adapter = parent.adapter ?: return
                // Example: with 3 items, positions 0 and 1 get the right gap and position 2, the
                // last, gets none.
                if (parent.getChildAdapterPosition(view) < adapter.itemCount - 1) {
                    // Converted from 4dp to pixels on every call, using the parent's display
                    // density.
                    outRect.right = UIUtils.dip2Px(parent.context, 4f).toInt()
                }
            }
        })
    }

    /**
     * The init block runs after the property initializers above, so recyclerView is already built
     * when it is added here.
     */
    init {
        addView(
            recyclerView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }
}

/*
 * Sets horizontal spacing for the GIF search RecyclerView. Every item gets a 12dp left gap, and
 * only the last adapter position also gets a 12dp right gap, so the row ends with the same spacing
 * it starts with.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.base.utils.UnitUtils

internal class GifSearchItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition: Int = parent.getChildAdapterPosition(view)

        //每个Item的左边距
        outRect.left = UnitUtils.dp2px(12.toDouble())
        //最后一个Item的右边距
        if (itemPosition == parent.getAdapter()!!.itemCount - 1) {
            outRect.right = UnitUtils.dp2px(12.toDouble())
        }
    }
}

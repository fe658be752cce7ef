/*
 * Adds vertical spacing between RecyclerView rows by setting only the top inset of each item view.
 * The dp-to-pixel conversion uses the context of the view passed to the constructor, not the
 * context of the RecyclerView.
 */
package com.ss.android.ugc.aweme.specialtopic.live.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LiveSpecialTopicItemDecoration(private val anchorView: View) : RecyclerView.ItemDecoration() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    // Every item except the first gets a 4dp gap above it.
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // When a patch is installed for this method id, the patch decides the offsets and the
        // default spacing below is skipped.
        if (PatchProxy.proxy(arrayOf(outRect, view, parent, state), this, changeQuickRedirect, false, 184415).isSupported) {
            return
        }
        // A view that is being removed has no adapter position (NO_POSITION, -1), and because -1
        // != 0 it also gets the gap.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = UIUtils.dip2Px(anchorView.context, 4f).toInt()
        } else {
            // The first row sits flush with the top of the list.
            outRect.top = 0
        }
    }
}

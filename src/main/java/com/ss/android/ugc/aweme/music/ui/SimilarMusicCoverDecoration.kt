/*
 * Makes similar-music covers in a RecyclerView overlap by giving every item except the one at
 * adapter position 0 a negative 10 dp horizontal offset.
 */
package com.ss.android.ugc.aweme.music.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.utils.CompatUtils

class SimilarMusicCoverDecoration : RecyclerView.ItemDecoration() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf(rect, view, recyclerView, state), this, changeQuickRedirect, false, 142610).isSupported) {
            return
        }
        super.getItemOffsets(rect, view, recyclerView, state)
        // getChildAdapterPosition returns NO_POSITION (-1) for a view that has no adapter
        // position, so such a view also gets the negative margin.
        val margin = if (recyclerView.getChildAdapterPosition(view) == 0) 0 else UIUtils.dip2Px(view.context, -10.0f).toInt()
        // When CompatUtils.isSupportedDevice holds, the negative offset goes on the right edge;
        // otherwise it goes on the left.
        if (CompatUtils.isSupportedDevice(view.context)) {
            rect.set(0, 0, margin, 0)
        } else {
            rect.set(margin, 0, 0, 0)
        }
    }
}

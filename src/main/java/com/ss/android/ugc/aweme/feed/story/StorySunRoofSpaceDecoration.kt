/*
 * Adds fixed horizontal gaps to RecyclerView items: a gap to the right of every item, plus one to
 * the left of the first.
 */
package com.ss.android.ugc.aweme.feed.story

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StorySunRoofSpaceDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf(rect, view, recyclerView, state), this, patchRedirect, false, 103537).isSupported) {
            return
        }
        // Only adapter position 0 gets a left offset. With space=8, neighbours sit 8 apart rather
        // than 16, and the row starts and ends with 8.
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.left = space
        }
        rect.right = space
    }
}

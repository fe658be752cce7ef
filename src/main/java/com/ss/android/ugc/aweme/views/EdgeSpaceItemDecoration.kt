/*
 * Adds extra space before the first item and after the last item of a RecyclerView. The space goes
 * on the left and right for a horizontal LinearLayoutManager and on the top and bottom otherwise.
 * Middle items get the default ItemDecoration offsets.
 */
package com.ss.android.ugc.aweme.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

public class EdgeSpaceItemDecoration constructor(
  private val startSpace: Int = 0,
  private val endSpace: Int = 0
) : RecyclerView.ItemDecoration() {
  public override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
      state: RecyclerView.State) {
    val proxy = PatchProxy.proxy(arrayOf<Any?>(outRect, view, parent,
      state), this, changeQuickRedirect, false,
      201194)
    if (proxy.isSupported) return
    // Without an adapter the rect is left unchanged.
    val adapter = parent.adapter ?: return
    val layoutManager = parent.layoutManager
    // Orientation 0 is LinearLayoutManager.HORIZONTAL; any layout manager that is not a
    // LinearLayoutManager is treated as vertical.
    val isHorizontal = if (layoutManager is LinearLayoutManager) {
      layoutManager.orientation == 0
    }else {
      false
    }
    val childAdapterPosition = parent.getChildAdapterPosition(view)
    if (isHorizontal) {
      // With a single item, position 0 matches the first branch, so only startSpace applies and
      // endSpace is never added.
      if (childAdapterPosition == 0) {
        outRect.set(this.startSpace, 0, 0, 0)
      }else {
        if (childAdapterPosition == adapter.itemCount - 1) {
          outRect.set(0, 0, this.endSpace, 0)
        }else {
          super.getItemOffsets(outRect,view, parent, state)

        }
      }

    }else {
      if (childAdapterPosition == 0) {
        outRect.set(0, this.startSpace, 0, 0)
      }else {
        if (childAdapterPosition == adapter.itemCount - 1) {
          outRect.set(0, 0, 0, this.endSpace)
        }else {
          super.getItemOffsets(outRect,  view, parent, state)

        }

      }

    }
  }

  public companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}

/*
 * Spaces gift cells across a grid. It takes one cell's width from the display, or from a fixed
 * panel width, and splits the rest of the parent's width into gaps. Every item also gets a fixed
 * top offset when a grid layout manager is present.
 */
package com.bytedance.android.livesdk.gift.platform.airdropgift

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.gift.platform.business.dialog.v2.viewmodel.GiftViewModelManager
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.math.ceil

class Decoration(@JvmField val topOffset: Int, @JvmField val context: Context, @JvmField val viewModelManager: GiftViewModelManager) : RecyclerView.ItemDecoration() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // When PatchProxy reports this call as supported, the method returns at once and none of
        // the offsets below are set.
        if (PatchProxy.proxy(arrayOf<Any?>(rect, view, parent, state), this, changeQuickRedirect, false, 29700).isSupported) {
            return
        }
        super.getItemOffsets(rect, view, parent, state)
        val layoutManager = parent.layoutManager as? GridLayoutManager
        val position = parent.getChildAdapterPosition(view)
        val layoutSpace = parent.width.toFloat()
        // Width of one gift cell: a quarter of the screen width, or of a fixed 398dp panel
        val itemWidth = run {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 29699)
            if (result.isSupported) {
                return@run (result.result as Int)
            }
            val size = Point()
            // If the service is not a WindowManager, the point stays at 0,0. In portrait the cell
            // width is then 0, and the whole parent width counts as spacing.
            if (ServiceLocator.getService(context, Context.WINDOW_SERVICE) is WindowManager) {
                (ServiceLocator.getService(context, Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(size)
            }
            if (viewModelManager.isPortrait) {
                size.x / 4
            } else {
                UIUtils.dip2Px(context, 398f).toInt() / 4
            }
        }
        // Room for three cells is taken out and the rest is split into four gaps. For example,
        // parent width 1080 and cell width 270 give totalSpace 270 and eachSpace 67.5.
        val totalSpace = layoutSpace - (itemWidth * 3.toFloat() * 1f)
        val eachSpace = totalSpace / 4f
        if (layoutManager == null) {
            return
        }
        val index = layoutManager.spanSizeLookup.getSpanGroupIndex(position, layoutManager.spanCount)
        rect.top = topOffset
        // The case is chosen by the span group index modulo 3. With eachSpace 67.5, case 0 gives
        // left 67 and right ceil(33.75)=34, case 1 gives 34 on both sides, and case 2 gives left
        // 34 and right 67.
        when (index % 3) {
            0 -> {
                rect.left = eachSpace.toInt()
                rect.right = ceil(eachSpace / 2f).toInt()
            }
            1 -> {
                rect.left = ceil(eachSpace / 2f).toInt()
                rect.right = ceil(eachSpace / 2f).toInt()
            }
            2 -> {
                rect.left = ceil(eachSpace / 2f).toInt()
                rect.right = eachSpace.toInt()
            }
        }
    }
}

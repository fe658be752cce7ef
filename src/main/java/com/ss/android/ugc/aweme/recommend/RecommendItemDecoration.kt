/*
 * Draws a divider below each visible child of the recommended-user list. The paint's colour comes
 * from a resource, and the spacing is passed on to the base decoration. Each divider starts 76dp
 * in from the list's left padding and ends at its right padding.
 */
package com.ss.android.ugc.aweme.recommend

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.ui.RecyclerItemDecoration

/**
 * 推荐用户列表项装饰器
 * 负责绘制推荐用户列表项之间的分割线
 */
class RecommendItemDecoration(
    private val recyclerView: RecyclerView, 
    leftInset: Int, 
    rightInset: Int, 
    spacing: Int
) : RecyclerItemDecoration(1, 2, spacing) {
    
    private val paint = Paint()

    init {
        paint.isAntiAlias = true
        paint.color = ContextCompat.getColor(recyclerView.context, 2131624081)
    }

    override fun onDraw(canvas: Canvas, view: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas, view, state), this, changeQuickRedirect, false, 162745).isSupported) {
            return
        }
        val childCount = view.childCount
        val width = view.width
        val rightPadding = view.paddingRight
        
        // For each child the divider is a rectangle two pixels tall whose top sits at the child's
        // bottom plus its bottom margin. For example, a bottom of 300 and a margin of 10 give a
        // rectangle from y 310 to y 312.
        for (i in 0 until childCount) {
            val leftPadding = view.paddingLeft
            val dividerStart = UIUtils.dip2Px(recyclerView.context, 76.0f).toInt()
            // A null child stops drawing for all remaining children, not just the current one.
            val childView = view.getChildAt(i) ?: return
            val layoutParams = childView.layoutParams as RecyclerView.LayoutParams
            val dividerTop = childView.bottom + layoutParams.bottomMargin
            
            canvas.drawRect(
                (leftPadding + dividerStart).toFloat(), 
                dividerTop.toFloat(), 
                (width - rightPadding).toFloat(), 
                (dividerTop + 2).toFloat(), 
                paint
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

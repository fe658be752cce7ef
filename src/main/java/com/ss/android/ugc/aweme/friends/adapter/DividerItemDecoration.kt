package com.ss.android.ugc.aweme.friends.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [dividerSize] pixels after each item of a horizontal list but the last, filled with [color]
 * (0: left empty), [padding] pixels short at both ends of the gap.
 */
class DividerItemDecoration(private val color: Int, private val dividerSize: Int, private val padding: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = this@DividerItemDecoration.color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) outRect.right = dividerSize
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (color == 0) return
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            c.drawRect(child.right.toFloat(), (child.top + padding).toFloat(), (child.right + dividerSize).toFloat(),
                    (child.bottom - padding).toFloat(), paint)
        }
    }
}

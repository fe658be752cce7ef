/*
 * Fades the top edge of the list by blending a band over everything the RecyclerView draws. onDraw
 * opens an offscreen layer the size of the parent before the children are drawn. onDrawOver runs
 * after the children and paints a full-width band 50 units tall with the given gradient and
 * transfer mode onto that layer, then restores it. The two callbacks pass the save count through
 * the SlideRecyclerView's saveCount field, so onDraw must run before onDrawOver in each pass.
 */
package com.ss.android.ugc.aweme.discover.hotspot.slide

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FadeEffectDecoration(
    private val slideRecyclerView: SlideRecyclerView,
    private val xfermode: PorterDuffXfermode,
    private val gradient: LinearGradient
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(rect, view, parent, state)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        // Draw into an offscreen layer; onDrawOver blends the fade over it and restores the layer
        slideRecyclerView.saveCount = canvas.saveLayer(0f, 0f, parent.width.toFloat(), parent.height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        slideRecyclerView.mPaint.xfermode = xfermode
        slideRecyclerView.mPaint.shader = gradient
        // The band covers y from 0 to 50, and only the top of the layer is changed there, as far
        // as the transfer mode and gradient allow.
        canvas.drawRect(0f, 0f, parent.right.toFloat(), 50f, slideRecyclerView.mPaint)
        // The paint belongs to the SlideRecyclerView, so the transfer mode is cleared for its
        // other users; the shader stays set.
        slideRecyclerView.mPaint.xfermode = null
        // Restoring to the count saved in onDraw draws the blended layer back onto the canvas and
        // drops any saves made in between.
        canvas.restoreToCount(slideRecyclerView.saveCount)
    }

}

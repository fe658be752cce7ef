/*
 * Draws a rounded rectangle filled with a linear gradient on top of the LinearLayout's own
 * drawing. setGradient stores colors, stop positions, corner radius and direction, then asks for a
 * redraw. onSizeChanged records the bounds and the gradient end point. onDraw builds a new
 * LinearGradient from these on every pass and paints the rectangle. Nothing is painted until both
 * a nonzero size and a gradient have been given.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable.Orientation
import android.util.AttributeSet
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class GradientLinearLayout : LinearLayout {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var rect: RectF? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * End point of the gradient line, which always starts at 0,0. updateSize sets y1 to the height
     * for TOP_BOTTOM and x1 to the width for LEFT_RIGHT; other orientations leave both unchanged.
     */
    var x1: Int = 0
    var y1: Int = 0
    var colors: Array<Int>? = null
    var positions: Array<Float>? = null
    var gradient: LinearGradient? = null
    var radius: Float = 0.0f
    var orientation: Orientation? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        paint.isAntiAlias = true;
        paint.isDither = true;
        paint.style = Paint.Style.FILL;
    }


    /**
     * For example, a 300x40 view with TOP_BOTTOM gets y1 = 40, which gives a vertical gradient
     * from 0,0 to 0,40.
     */
    private fun updateSize(w: Int, h: Int) {
        if (orientation == Orientation.TOP_BOTTOM) {
            y1 = h;
        }
        if (orientation == Orientation.LEFT_RIGHT) {
            x1 = w;
        }
    }

    fun setGradient(colors: Array<Int>, positions: Array<Float>, radius: Float, orientation: Orientation) {
        if (PatchProxy.proxy(arrayOf<Any?>(colors, positions, radius, orientation), this, changeQuickRedirect, false, 118691).isSupported) {
            return
        }
        this.colors = colors;
        this.positions = positions;
        this.radius = radius
        this.orientation = orientation;
        invalidate()
    }


    override fun onDraw(canvas: Canvas?) {
        if (PatchProxy.proxy(arrayOf<Any?>(canvas), this, changeQuickRedirect, false, 118695).isSupported) {
            return
        }
        super.onDraw(canvas)
        if (colors != null && positions != null) {
            // If the size arrived before setGradient supplied an orientation, the end point is
            // still 0,0, so it is taken from the measured size here.
            if (x1 == 0 && y1 == 0) {
                updateSize(measuredWidth, measuredHeight);
            }
            val xx1 = x1.toFloat();
            val yy1 = y1.toFloat();
            // colors and positions are passed as parallel arrays, so each color lines up with the
            // stop at the same index.
            gradient = LinearGradient(0.0f, 0.0f, xx1, yy1, colors!!.toIntArray(), positions!!.toFloatArray(), Shader.TileMode.CLAMP)
        }
        if (canvas != null) {
            // Painting needs both a gradient and the rectangle from onSizeChanged; without either,
            // only the normal layout drawing happens.
            val canvas = if (gradient != null) canvas else null
            if (canvas != null) {
                paint.shader = gradient
                val rect = rect
                if (rect != null) {
                    canvas.drawRoundRect(rect, radius, radius, paint)
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(w, h, oldw, oldh), this, changeQuickRedirect, false, 118694).isSupported) {
            return
        }
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero size keeps the previous rect and end point.
        if (w == 0 && h == 0) return
        rect = RectF(0.0f, 0.0f, w.toFloat(), h.toFloat())
        updateSize(w, h);
    }
}

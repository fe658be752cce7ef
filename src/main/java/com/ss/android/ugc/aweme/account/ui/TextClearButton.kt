/*
 * Draws a filled disc with a cross on it as a custom View; the cross is white by default. The init
 * block sets up a fill paint for the disc and a round-capped stroke paint for the cross, and
 * colors them from two XML attributes. onDraw sizes both shapes to the largest circle that fits
 * the padded area. onMeasure replaces wrap-sized (AT_MOST) dimensions with 16dp. Every overridden
 * or public method first asks PatchProxy whether a patch handles the call, and returns early if it
 * does.
 */
package com.ss.android.ugc.aweme.account.ui

import com.ss.android.ugc.aweme.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TextClearButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Paints the disc; only setButtonBackgroundColor changes its color.
     */
    private var fillPaint = Paint()

    /**
     * Strokes the cross. This class sets no width before onDraw, so the width starts at the Paint
     * default of 0.
     */
    private var strokePaint = Paint()

    init {

        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        // Round caps give the cross arms rounded ends without any extra drawing.
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.isAntiAlias = true

        // parse attrs
        val array = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.buttonBackgroundColor,
            R.attr.closeButtonColor))

        setButtonBackgroundColor(
            array.getColor(0, ContextCompat.getColor(context, 2131625796)))
        setCrossLineColor(
            array.getColor(1, ContextCompat.getColor(context, android.R.color.white)))
        // Recycling must follow both getColor calls, because the array cannot be read after it.
        array.recycle()
    }

    public override fun onDraw(canvas: Canvas?) {
        // When a patch reports that it handles this call, nothing is drawn, not even super.onDraw.
        if (PatchProxy.proxy(arrayOf<Any?>(canvas), this, changeQuickRedirect, false, 49759).isSupported) {
            return
        }
        super.onDraw(canvas)
        if (canvas == null) {
            return
        }
        if (PatchProxy.proxy(arrayOf<Any?>(canvas), this, changeQuickRedirect, false, 49754).isSupported) {
            return
        }
        // Fall back to a 2dp stroke when no stroke width was set.
        if (strokePaint.strokeWidth <= 0) {
            // Init never sets a width, so the first draw always takes this branch, and later draws
            // keep the 2dp value.
            strokePaint.strokeWidth = UIUtils.dip2Px(context, 2f)
        }
        // Calculate circle params;
        val paddingLeft = paddingLeft
        val width = width
        val paddingRight = paddingRight
        val paddingTop = paddingTop
        val height = height
        val paddingBottom = paddingBottom
        val acceptWeight = width - paddingRight - paddingLeft
        val centerX = acceptWeight / 2f + paddingLeft
        val acceptHeight = height - paddingBottom - paddingTop
        val centerY = acceptHeight / 2f + paddingTop
        // Half the smaller padded side makes the disc touch the padding on the narrower axis and
        // stay centred on the other.
        val radius = Math.min(acceptWeight, acceptHeight) / 2f
        // Each arm spans radius/2 on either side of the centre, so every arm is as long as the
        // radius. Example: a 16x16 view with no padding gives centre (8,8), radius 8 and arms from
        // 4 to 12.
        val xyForLine = radius / 2f

        // Draw background A circle.
        canvas.drawCircle(centerX, centerY, radius, fillPaint)

        // Rotate the canvas before drawing cross lines separately.
        canvas.apply {
            save()
            // A vertical and a horizontal line drawn after a 45-degree turn about the centre form
            // the X; restore then undoes the turn.
            rotate(45f, centerX, centerY)
            drawLine(centerX, centerY - xyForLine, centerX, centerY + xyForLine, strokePaint)
            drawLine(centerX - xyForLine, centerY, centerX + xyForLine, centerY, strokePaint)
            restore()
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 49758).isSupported) {
            return
        }
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val width: Int
        val height: Int
        // An AT_MOST dimension becomes a fixed 16dp whatever size the parent offers, while EXACTLY
        // and UNSPECIFIED take the spec size as it is.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            // Wrapped dimensions fall back to 16dp.
            width = UIUtils.dip2Px(context, 16f).toInt()
            height = UIUtils.dip2Px(context, 16f).toInt()
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = UIUtils.dip2Px(context, 16f).toInt()
            height = heightSize
        } else if (heightMode == MeasureSpec.AT_MOST) {
            width = widthSize
            height = UIUtils.dip2Px(context, 16f).toInt()
        } else {
            width = widthSize
            height = heightSize
        }

        setMeasuredDimension(width, height)
    }


    /**
     * Sets the button's background color
     */
    fun setButtonBackgroundColor(@ColorInt color: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(color), this, changeQuickRedirect, false, 49760).isSupported) {
            return
        }
        // Only the paint changes; no redraw is requested, so the new color appears when the view
        // next draws.
        fillPaint.color = color
    }

    /**
     * Sets the cross line's color.
     */
    fun setCrossLineColor(@ColorInt color: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(color), this, changeQuickRedirect, false, 49756).isSupported) {
            return
        }
        // Changes the cross color only; like the background setter, it leaves redrawing to the
        // next draw.
        strokePaint.color = color
    }
}

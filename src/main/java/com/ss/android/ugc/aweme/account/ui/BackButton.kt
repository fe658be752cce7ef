/*
 * Draws a left-pointing chevron as two round-capped stroked lines in a custom View. Colour and
 * stroke width come from styled attributes at construction, and setLineColor can change the colour
 * later. onMeasure falls back to 16dp for any side whose mode is AT_MOST, and onDraw sizes the
 * chevron from the largest square inside the padding. Each overridden or public method first asks
 * PatchProxy and returns without running its body when the call is reported as supported.
 */
package com.ss.android.ugc.aweme.account.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.math.min

class BackButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
        strokeJoin = Paint.Join.ROUND
    }

    init {
        // Index 1 of the attribute array sets the line colour and index 2 sets the stroke width,
        // defaulting to a colour resource and 2dp; the typed array is recycled right after.
        context.obtainStyledAttributes(
            attrs, intArrayOf(
                android.R.attr.padding, 2130772495,
                2130772496
            )
        ).apply {
            setLineColor(
                getColor(
                    1,
                    ContextCompat.getColor(context, 2131624118)
                )
            )
            paint.strokeWidth = getDimension(2, UIUtils.dip2Px(context, 2.0f))
        }.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(
                arrayOf(widthMeasureSpec, heightMeasureSpec),
                this, changeQuickRedirect, false, 49691
            ).isSupported
        ) {
            return
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var widthSize = width
        var heightSize = height
        // Integer.MIN_VALUE equals MeasureSpec.AT_MOST, so a wrap-content side gets 16dp, while
        // EXACTLY or UNSPECIFIED sides keep the spec size as given.
        if (widthMode == Integer.MIN_VALUE && heightMode == Integer.MIN_VALUE) {
            widthSize = UIUtils.dip2Px(context, 16.0f).toInt()
            heightSize = UIUtils.dip2Px(context, 16.0f).toInt()
        } else if (widthMode == Integer.MIN_VALUE) {
            widthSize = UIUtils.dip2Px(context, 16.0f).toInt()
            heightSize = height
        } else if (heightMode == Integer.MIN_VALUE) {
            widthSize = width
            heightSize = UIUtils.dip2Px(context, 16.0f).toInt()
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onDraw(canvas: Canvas?) {
        if (PatchProxy.proxy(
                arrayOf(canvas),
                this, changeQuickRedirect, false, 49692
            ).isSupported
        ) {
            return
        }
        super.onDraw(canvas)
        // A null canvas, or a second PatchProxy hit, ends drawing after the superclass has drawn.
        if (canvas == null || PatchProxy.proxy(
                arrayOf(canvas),
                this, changeQuickRedirect, false, 49687
            ).isSupported
        ) {
            return
        }
        // Restores the 2dp default if the stroke width was set to zero or below.
        if (paint.strokeWidth <= 0) {
            paint.strokeWidth = UIUtils.dip2Px(context, 2.0f)
        }
        // Left-pointing chevron centered in the largest square that fits the padded area.
        val baseLen = min(
            height - paddingTop - paddingBottom,
            width - paddingLeft - paddingRight
        ).let {
            it.toFloat()
        }
        // Worked example, 48x48 with no padding: baseLen is 48 and both offsets are 0, so the tip
        // is at (6, 24) and the arms end at (22, 8) and (22, 40).
        val offsetX = (width - paddingLeft - paddingRight - baseLen) / 2
        val x1 = 0.125f * baseLen + paddingLeft + offsetX
        val y1 = height / 2f
        val p1x = width - paddingRight - 0.5416667f * baseLen - offsetX
        val offsetY = (height - paddingTop - paddingBottom - baseLen) / 2
        val p1y = 0.16666667f * baseLen + offsetY + paddingTop
        val p2x = x1
        val p2y = y1
        // The lower arm mirrors p1y about the full view height, not the padded area.
        val p3y = height.toFloat() - p1y
        val p3x = p1x
        canvas.drawLine(p2x, p2y, p1x, p1y, paint)
        canvas.drawLine(p2x, p2y, p3x, p3y, paint)
    }

    fun setLineColor(color: Int) {
        if (PatchProxy.proxy(
                arrayOf(color),
                this, changeQuickRedirect, false, 49689
            ).isSupported
        ) {
            return
        }
        paint.color = color
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

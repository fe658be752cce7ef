/*
 * Draws an X-shaped close icon as a custom View. The init block reads the color and stroke width
 * from XML attributes. setButtonColor gives both paints the same color. onDraw strokes the two
 * diagonals of a centred square and fills a dot at each of the four line ends. onMeasure replaces
 * wrap-sized (AT_MOST) dimensions with 16dp. Every overridden or public method first asks
 * PatchProxy whether a patch handles the call, and returns early if it does.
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

class CloseButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Inset of the cross ends, as a fraction of the drawable square's side.
         */
        private const val CROSS_SIZE_RATIO = 10f / 48f
    }

    /**
     * Strokes the two diagonals. Its width comes from closeStrokeWidth, and onDraw resets it to
     * 2dp if it is not positive.
     */
    private var strokePaint = Paint()
    /**
     * Fills the round dots on the line ends; setButtonColor keeps it the same color as
     * strokePaint.
     */
    private val fillPaint = Paint()

    init {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.isAntiAlias = true

        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true

        // Values are read by their index in this array: 1 is closeButtonColor (default black) and
        // 2 is closeStrokeWidth (default 2dp); index 0, padding, is never read here.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(
                android.R.attr.padding,
                R.attr.closeButtonColor,
                R.attr.closeStrokeWidth))
        setButtonColor(
                typedArray.getColor(1, ContextCompat.getColor(context, android.R.color.black)))

        strokePaint.strokeWidth = typedArray.getDimension(2, UIUtils.dip2Px(context, 2f))
        // Recycling hands the TypedArray back for reuse, so it must come after the last get call.
        typedArray.recycle()
    }

    public override fun onDraw(canvas: Canvas?) {
        // When a patch reports that it handles this call, the view draws nothing at all, not even
        // super.onDraw.
        if (PatchProxy.proxy(arrayOf<Any?>(canvas), this, changeQuickRedirect, false, 49704).isSupported) {
            return
        }
        super.onDraw(canvas)
        if (canvas == null) {
            return
        }

        // This second patch check comes after super.onDraw and the null guard, so a patch handled
        // here still lets the base drawing run.
        if (PatchProxy.proxy(arrayOf<Any?>(canvas), this, changeQuickRedirect, false, 49699).isSupported) {
            return
        }
        // Fall back to a 2dp stroke when no stroke width was set.
        if (strokePaint.strokeWidth <= 0) {
            strokePaint.strokeWidth = UIUtils.dip2Px(context, 2f)
        }

        val centerX = width / 2f
        val centerY = height / 2f
        val measuredHeight = height - paddingTop - paddingBottom
        val measuredWidth = width - paddingLeft - paddingRight
        // The cross fits the largest square inside the padded area, so a non-square view still
        // gets a square cross.
        val size = Math.min(measuredHeight, measuredWidth)

        // Example: a 60x48 view with no padding gives size 48, startX = 10 + 6 = 16 and startY =
        // 10, so the first line runs from (16,10) to (44,38).
        val startX = paddingLeft + CROSS_SIZE_RATIO * size + (measuredWidth - size) / 2f
        val startY = paddingTop + CROSS_SIZE_RATIO * size + (measuredHeight - size) / 2f
        // Mirroring through the full view size places the end point opposite the start about the
        // view centre, which is the point both rotations below turn around.
        val endX = width - startX
        val endY = height - startY

        canvas.apply {
            // draw the "\" line
            drawLine(startX, startY, endX, endY, strokePaint)

            //rotate the canvas by 90 degrees
            save()
            // Turning the same diagonal 90 degrees about the centre makes it the other diagonal;
            // save and restore keep this turn from affecting the dots.
            rotate(90f, centerX, centerY)
            // draw the "/" line
            drawLine(startX, startY, endX, endY, strokePaint)
            restore()

            // draw the cap
            val radius = strokePaint.strokeWidth / 2
            save()
            (1..4).forEach { _ ->
                drawCircle(startX, startY, radius, fillPaint)
                // The turns build on each other until restore, so four 90-degree steps carry the
                // one point (startX, startY) to all four line ends.
                rotate(90f, centerX, centerY)
            }
            restore()
        }

    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 49703).isSupported) {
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
     * Both paints change together, so the lines and the end dots always match. No redraw is
     * requested, so the color shows on the next draw.
     */
    fun setButtonColor(@ColorInt color: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(color), this, changeQuickRedirect, false, 49702).isSupported) {
            return
        }
        strokePaint.color = color
        fillPaint.color = color
    }

}

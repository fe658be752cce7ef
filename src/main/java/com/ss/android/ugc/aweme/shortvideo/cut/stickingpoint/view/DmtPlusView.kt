/*
 * Draws a plus sign from two rounded bars that cross at the view's center. One bar spans the full
 * width and the other the full height. The init block reads the bar thickness and corner radius
 * from XML once. onMeasure then sizes both rectangles from the measure spec, and onDraw fills them
 * with the single shared paint. The rectangles stay empty until the first measure pass, so nothing
 * shows before layout, and setBgColor changes the fill color and requests a redraw.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DmtPlusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val paint: Paint = Paint()

    /**
     * Both this and barThickness stay 0 when attrs is null or the attribute is absent, and a zero
     * thickness makes both bars empty.
     */
    private var cornerRadius = 0

    private var barThickness = 0

    private var viewWidth = 0

    private var viewHeight = 0

    private val horizontalBar: RectF = RectF()

    private val verticalBar: RectF = RectF()

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    init {
        paint.isAntiAlias = true

        // Get custom attributes from XML; index 31 holds the corner radius, index 23 the bar thickness
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, intArrayOf(
                2130772200, 2130772292, 2130772400, 2130772561, 2130772623, 2130772656, 2130772747,
                2130772748, 2130772749, 2130772750, 2130772755, 2130772756, 2130772757, 2130772758, 2130772759,
                2130772760, 2130772761, 2130772762, 2130772778, 2130772779, 2130772780, 2130772782, 2130772809,
                2130772913, 2130772929, 2130773027, 2130773039, 2130773054, 2130773059, 2130773079, 2130773080,
                2130773241, 2130773290, 2130773293, 2130773317, 2130773318, 2130773469, 2130773548, 2130773555,
                2130773559, 2130773568, 2130773571, 2130773584, 2130773597, 2130773779, 2130773784, 2130773785))
            // getDimension returns pixels as a float, and toInt truncates, so 4.5px becomes 4.
            cornerRadius = typedArray.getDimension(31, 0f).toInt()
            barThickness = typedArray.getDimension(23, 0f).toInt()
            typedArray.recycle()
        }
    }


    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas), this, changeQuickRedirect, false, 173632).isSupported) {
            return
        }
        // Draw horizontal bar with rounded corners
        canvas.drawRoundRect(horizontalBar, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

        // Draw vertical bar with rounded corners
        canvas.drawRoundRect(verticalBar, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 173631).isSupported) {
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Calculate the dimensions of the view
        val specWidth = MeasureSpec.getSize(widthMeasureSpec)
        // The sizes come straight from the spec sizes, not from the dimension that super.onMeasure
        // recorded.
        viewWidth = specWidth
        val specHeight = MeasureSpec.getSize(heightMeasureSpec)
        viewHeight = specHeight

        // Calculate the rectangles for the horizontal and vertical bars
        horizontalBar.set(0f, ((viewHeight - barThickness) / 2).toFloat(), viewWidth.toFloat(), ((viewHeight + barThickness) / 2).toFloat())
        // Integer division centers the bars and truncates odd gaps. A 100x60 view with thickness
        // 10 gives a horizontal bar at y 25..35 across x 0..100 and this bar at x 45..55 across y
        // 0..60. With a height of 61 the horizontal bar still spans 25..35.
        verticalBar.set(((viewWidth - barThickness) / 2).toFloat(), 0f, ((viewWidth + barThickness) / 2).toFloat(), viewHeight.toFloat())
    }

    fun setBgColor(color: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(color), this, changeQuickRedirect, false, 173633).isSupported) {
            return
        }
        // The same paint fills both bars, and invalidate schedules onDraw so the new color shows
        // without a new measure pass.
        paint.color = color
        invalidate()
    }
}

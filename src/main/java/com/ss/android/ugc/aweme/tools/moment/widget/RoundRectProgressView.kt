/*
 * Draws a progress bar as two rounded rectangles: a translucent white track over the full measured
 * size and a white fill that grows from the left. onMeasure sets both rectangles' extents and the
 * corner radius, and onDraw recomputes the fill width from progress on each draw.
 */
package com.ss.android.ugc.aweme.tools.moment.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class RoundRectProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val backgroundPaint = Paint()
    private val progressPaint = Paint()

    var progress: Int = 0
        set(value) {
            field = value
            // Each assignment schedules a redraw.
            invalidate()
        }

    private var cornerRadius = 0f

    init {
        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = Color.parseColor("#80FFFFFF")

        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.FILL
        progressPaint.color = Color.WHITE
    }

    internal var width = 0
    internal var height = 0

    private val backgroundRect = RectF()
    private val progressRect = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = View.MeasureSpec.getSize(widthMeasureSpec)
        height = View.MeasureSpec.getSize(heightMeasureSpec)
        // Half the height gives fully round ends; for example, a height of 40 gives a radius of
        // 20.
        cornerRadius = (height / 2).toFloat()
        backgroundRect.right = width.toFloat()
        backgroundRect.bottom = height.toFloat()

        progressRect.bottom = height.toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)

        // Progress is read as a percentage of the width: 25 with a width of 400 puts the right
        // edge at 100.
        progressRect.right = (progress / 100f) * width
        canvas?.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint)
    }
}

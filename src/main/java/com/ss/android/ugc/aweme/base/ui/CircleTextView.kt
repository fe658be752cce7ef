/*
 * Draws a stroked circle centred in the view, with optional text centred inside it. The paints and
 * the text rect are created lazily through the factory objects, but init configures them straight
 * away, so they exist once construction ends. XML attributes supply the colours, stroke width,
 * text size and initial text. The public setters change a paint and call invalidate so that onDraw
 * repaints.
 */
package com.ss.android.ugc.aweme.base.ui

import com.ss.android.ugc.aweme.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.bytedance.ies.dmt.ui.widget.util.b
import com.bytedance.ies.dmt.ui.widget.util.FontType
import com.ss.android.ugc.aweme.base.utils.UnitUtils

/**
 * 带有圆圈 背景的 文字
 *
 */
class CircleTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, startingText : String = "") :
        View(context, attrs, defStyle) {
    private val linePaintLazy = lazy(LinePaintFactory)
    private val linePaint by linePaintLazy
    private val textPaintLazy = lazy(TextPaintFactory)
    private val textPaint by textPaintLazy
    private val textRectLazy = lazy(TextRectFactory)
    private val textRect by textRectLazy
    /**
     * Starts as the constructor argument and is then replaced in init by the XML text attribute
     * when one is set; each assignment triggers a redraw.
     */
    var text = startingText
        set(value) {
            field = value
            invalidate()
        }
    private var textSize = UnitUtils.dp2px(14.5)
    private var defaultText = FontType.REGULAR

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.CircleTextView)
        linePaint.color =
                arr.getColor(R.styleable.CircleTextView_circle_color, Color.BLACK)
        textPaint.color =
                arr.getColor(R.styleable.CircleTextView_text_color, Color.BLACK)
        // The stroke width defaults to 1dp converted to pixels when the attribute is absent.
        linePaint.strokeWidth = arr.getDimensionPixelSize(
                R.styleable.CircleTextView_circle_width,
                UnitUtils.dp2px(1.0)
        ).toFloat()
        textSize = arr.getDimensionPixelSize(R.styleable.CircleTextView_text_size, textSize)
        defaultText = arr.getString(R.styleable.CircleTextView_default_text) ?: defaultText
        text = arr.getString(R.styleable.CircleTextView_text) ?: text
        arr.recycle()
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeCap = Paint.Cap.ROUND
        textPaint.textSize = textSize.toFloat()
        textPaint.isAntiAlias = true
        textPaint.strokeCap = Paint.Cap.ROUND
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface =
                b.a().a(FontType.CONDENSED)
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) {
            return
        }
        val centerX = width / 2.0F
        val lineWidth = linePaint.strokeWidth
        // Start Drawing the circle border line
        canvas.save()
        // The radius is half the width minus half the stroke, so the stroke's outer edge meets the
        // left and right sides; for example width 40px and stroke 2px give radius 19, reaching
        // 20px from the centre. Only the width is used, so a view shorter than it is wide clips
        // the circle at the top and bottom.
        canvas.drawCircle(centerX, height / 2.0F, centerX - lineWidth / 2.0F, linePaint)
        canvas.restore()

        if (text.isNotEmpty()) {
            // Prepare for drawing text
            textRect.right = textPaint.measureText(text, 0, text.length) // 宽度是实际计量的宽度
            textRect.bottom = textPaint.descent() - textPaint.ascent() // ascent是负数,所以用减的
            // For example, height 40 and a text height of 17 give top 11.5, which centres the text
            // box vertically.
            textRect.top = (height - textRect.bottom) / 2.0F // top的数值是总高减去文字的高度
            // Start Drawing text
            canvas.save()
            val baseline = textRect.top - textPaint.ascent() // ascent是负数,所以用减的,把baseline调整到文字顶端的位置
            canvas.drawText(text, centerX, baseline, textPaint)
            canvas.restore()
        }

    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it against the view's context.
     */
    fun setCircleColor(colorRes: Int) {
        linePaint.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    /**
     * The width is given in dp and converted to pixels before it is stored on the paint.
     */
    fun setCircleWidth(width: Double) {
        val widthPx = UnitUtils.dp2px(width).toFloat()
        linePaint.strokeWidth = widthPx
        invalidate()
    }

    fun setTextColor(colorRes: Int) {
        textPaint.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    /**
     * Passed to lazy as the initializer; each factory returns a fresh instance on its single
     * invocation.
     */
    private object LinePaintFactory : Function0<Paint> {
        override fun invoke(): Paint {
            return Paint()
        }
    }

    private object TextPaintFactory : Function0<Paint> {
        override fun invoke(): Paint {
            return Paint()
        }
    }

    private object TextRectFactory : Function0<RectF> {
        override fun invoke(): RectF {
            return RectF()
        }
    }

    companion object
}

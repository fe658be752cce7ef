/*
 * An ImageSpan that draws its drawable shifted right by offsetX and vertically centred on the
 * text, and reports font metrics centred on the image. When spanLength is set and the start-to-end
 * range differs from it, passes alternate through skipNextDraw. A drawn pass sets the flag, so the
 * next getSize reports width 0, and the next draw returns early and clears the flag.
 */
package com.bytedance.ies.xelement.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class OffsetImageSpan(
    d: Drawable?,
    private val spanLength: Int?,
    private val spanText: CharSequence?
) : ImageSpan(d!!) {
    @JvmField var offsetX:Int = 0
    private var skipNextDraw = false

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // When the range differs from spanLength, only every other pass is drawn
        if (spanLength != null && spanLength != end - start){
            if (skipNextDraw){
                skipNextDraw = false
                return
            }
        }
        val d = drawable
        val fm = paint.fontMetricsInt
        // Centres the image on the midpoint of ascent and descent: with y=100, ascent=-40,
        // descent=10 and bounds.bottom=30, the midpoint is (200+10-40)/2=85, so the top lands at
        // 85-15=70.
        val transY = (y + y + fm.descent + fm.ascent)/2 - (d.bounds.bottom/2)
        canvas.save()
        canvas.translate(x + offsetX.toFloat(), transY.toFloat())
        d.draw(canvas)
        canvas.restore()

        if (spanLength != null && spanLength != end - start){
            skipNextDraw = true
        }
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (spanLength != null && spanLength != end - start){
            if (skipNextDraw){
                return 0
            }
        }
        val d = drawable
        val rect = d.getBounds()

        if (fm != null) {
            val fmTemp = paint.getFontMetricsInt()
            val lineHeight = fmTemp.bottom - fmTemp.top
            // Line height 48 gives offset 12; with a drawable height of 40, top=8 and bottom=32,
            // so ascent=-32 and descent=8, which spans the image height.
            val offset = lineHeight / 4
            val drawHeight = rect.bottom - rect.top
            val top = drawHeight / 2 - offset
            val bottom = drawHeight / 2 + offset

            fm.ascent = -bottom
            fm.top = -bottom
            fm.bottom = top
            fm.descent = top
        }

        // The width comes from bounds.right rather than from right minus left.
        return rect.right
    }
}

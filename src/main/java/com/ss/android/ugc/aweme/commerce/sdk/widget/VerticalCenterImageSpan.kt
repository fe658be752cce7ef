/*
 * An image span that draws its bitmap either resting above the line's descent or centered on the
 * text's ascent-to-descent band, and reports a size that makes the line reserve the image height
 * above the baseline.
 */
package com.ss.android.ugc.aweme.commerce.sdk.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class VerticalCenterImageSpan(context: Context, bitmap: Bitmap, verticalAlignment: Int) : ImageSpan(context, bitmap, -1) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Extra pixels added after the image width in getSize; draw does not shift by it, so it
     * becomes trailing space.
     */
    @JvmField
    var spacing: Int = 0

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int,
                      x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas, text, start, end, x, top, y, bottom, paint), this, changeQuickRedirect, false, 70531).isSupported) {
            return
        }

        val drawable = drawable
        canvas.save()
        val lineHeight = drawable.bounds.bottom
        // Centering takes the midpoint of baseline plus ascent and baseline plus descent, minus
        // half the image height; e.g. y 30, ascent -24 and descent 6 give midpoint 21, so a
        // 20-pixel image gets top 11.
        val transY = when {
            mVerticalAlignment == ImageSpan.ALIGN_BASELINE -> {
                bottom - lineHeight - paint.fontMetricsInt.descent
            }
            else -> {
                // 居中显示
                val yy = y + y + paint.fontMetricsInt.ascent + paint.fontMetricsInt.descent
                (yy / 2 - drawable.bounds.bottom / 2)
            }
        }
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(paint, text, start, end, fm), this, changeQuickRedirect, false, 70532)
        if (result.isSupported) {
            return result.result as Int
        }
        val drawable = drawable
        val rect = drawable.bounds
        // Ascent set to minus the image height and descent to zero make the line hold the whole
        // image above the baseline.
        fm?.apply {
            ascent = -rect.bottom
            descent = 0
            top = ascent
            bottom = 0
        }
        return rect.right + spacing
    }
}

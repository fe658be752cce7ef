package com.bytedance.android.ec.core.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

// The alignment argument is passed to the span; any alignment other than baseline is drawn centered.
class VerticalImageSpan(context: Context, bitmap: Bitmap, alignment: Int): ImageSpan(context, bitmap, alignment) {

    var spacing = 0

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable
        canvas.save()

        // Baseline alignment sits the image on the line bottom; otherwise it is centered on the text.
        val transY = if (mVerticalAlignment == ALIGN_BASELINE) {
            // Sits the image bottom at the line bottom less the font descent.
            bottom - drawable.bounds.bottom - paint.fontMetricsInt.descent
        } else {
            ((y + y + paint.fontMetricsInt.descent + paint.fontMetricsInt.ascent) / 2 - drawable.bounds.bottom / 2)
        }

        canvas.translate(x , transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val drawable = drawable
        val rect = drawable.bounds
        if (fm != null) {
            // Reports the image height as the ascent with zero descent, so the line grows to fit
            // the image above the baseline.
            fm.ascent = -rect.bottom
            fm.descent = 0
            fm.top = fm.ascent
            fm.bottom = 0
        }
        // The width is the image's right edge plus the extra spacing.
        return rect.right + this.spacing
    }
}

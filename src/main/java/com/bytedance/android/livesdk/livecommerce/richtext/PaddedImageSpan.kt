/*
 * Draws a bitmap as an inline image with extra space after it. getSize reserves the drawable's
 * height above the baseline and its width plus margin, and draw places the image inside that slot.
 */
package com.bytedance.android.livesdk.livecommerce.richtext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * ImageSpan receives vertical alignment -1, which is not ALIGN_BASELINE, so draw takes the
 * centring branch.
 */
class PaddedImageSpan(context: Context, bitmap: Bitmap, alignment: Int) : ImageSpan(context, bitmap, -1) {
    /**
     * Pixels added after the image's width in getSize; draw ignores it, so it only widens the gap
     * after the image.
     */
    var margin = 0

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
        if (PatchProxy.proxy(
                arrayOf(
                    canvas,
                    text,
                    Integer.valueOf(start),
                    Integer.valueOf(end),
                    x,
                    Integer.valueOf(top),
                    Integer.valueOf(y),
                    Integer.valueOf(bottom),
                    paint
                ),
                this,
                changeQuickRedirect,
                false,
                33286
            ).isSupported
        ) {
            return
        }

        val drawable = drawable
        canvas.save()
        val transY: Int
        val drawableBottom = drawable.bounds.bottom
        if (mVerticalAlignment == DynamicDrawableSpan.ALIGN_BASELINE) {
            transY = bottom - drawableBottom - paint.fontMetricsInt.descent
        } else {
            // centre the drawable between the font's ascent and descent lines
            val fontMetricsInt = paint.fontMetricsInt
            // Example: ascent -30, descent 8, baseline y 100 and drawable bottom 40 (top 0) give
            // (8+100+100-30)/2 - 40/2 = 69, so the image spans 69 to 109, centred on 89.
            transY = (fontMetricsInt.descent + y + y + fontMetricsInt.ascent) / 2 - drawable.bounds.bottom / 2
        }
        canvas.translate(x, transY.toFloat())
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
        val proxy = PatchProxy.proxy(arrayOf(paint, text, Integer.valueOf(start), Integer.valueOf(end), fm),
            this, changeQuickRedirect, false, 33287)
        if (proxy.isSupported) {
            return proxy.result as Int
        }


        val drawable = drawable;
        val rect = drawable.bounds;
        // fm is null when only the width is measured; when given, the line is made tall enough for
        // the image above the baseline, with nothing below it.
        if (fm != null) {
            fm.ascent = -rect.bottom;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        // A 48-pixel-wide drawable with margin 8 reports a width of 56.
        return rect.right + margin;
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }
}

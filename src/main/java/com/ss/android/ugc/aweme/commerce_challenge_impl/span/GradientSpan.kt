/*
 * Replaces a text range with the same characters drawn in a horizontal colour gradient from
 * startColor to endColor. getSize reports the range's width and copies the paint's font metrics,
 * so the layout reserves room for the range. draw then installs a LinearGradient shader on the
 * given paint and draws the range at the layout's position. Both methods first defer to PatchProxy
 * and return its result, or return early, when it reports itself supported.
 */
package com.ss.android.ugc.aweme.commerce_challenge_impl.span

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.style.ReplacementSpan
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.math.roundToInt

class GradientSpan(
    private val startColor: Int,
    private val endColor: Int
) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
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
                    start,
                    end,
                    x,
                    top,
                    y,
                    bottom,
                    paint
                ), this, patchRedirect, false, 71279
            ).isSupported
        ) {
            return
        }
        // With null text nothing is drawn, leaving the reserved space blank.
        text ?: return
        // The gradient starts at x, where the canvas draws, and spans the width of start..end;
        // for example x=40 and a width of 60 give a gradient from x=40 to x=100.
        val startWidth = paint.measureText(text, 0, start)
        val endWidth = paint.measureText(text, start, end)
        // CLAMP keeps the end colours beyond the gradient's ends. The gradient is horizontal only,
        // since both y values are 0.
        paint.shader = LinearGradient(
            x, 0f, x + endWidth, 0f,
            startColor, endColor, Shader.TileMode.CLAMP
        )
        // Text is drawn on the baseline y passed by the layout, not at top.
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val proxy = PatchProxy.proxy(
            arrayOf(
                paint,
                text,
                start,
                end,
                fm
            ), this, patchRedirect, false, 71280
        )
        return if (proxy.isSupported) {
            // The proxy result is cast to Int, matching the width this method returns.
            proxy.result as Int
        } else measureText(paint, text, start, end, fm)
    }

    private fun measureText(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The width is rounded to the nearest pixel, so 59.6 gives 60 and 59.4 gives 59.
        val width = paint.measureText(text, start, end).roundToInt()
        val metrics = paint.fontMetricsInt
        // fm is null when the caller only wants the width, and then no metrics are written.
        if (fm != null) {
            fm.top = metrics.top
            fm.ascent = metrics.ascent
            fm.descent = metrics.descent
            fm.bottom = metrics.descent
        }
        return width
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Draws an image inline in text, centered vertically on the font's middle, with space reserved
 * around it. getSize sets the line's font metrics to the drawable's centered extent and returns
 * its width plus both margins. draw moves the canvas by the same start margin and center offset
 * before it draws. The margins are dp constants that are turned into pixels once, on first use.
 */
package com.ss.android.ugc.aweme.discover.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.base.utils.UnitUtils

/**
 * An [ImageSpan] that centers its drawable on the text and adds horizontal margins around it.
 * The margin arguments are not applied; fixed margins are used.
 */
class MarginImageSpan(private val mDrawable: Drawable, startMargin: Int, endMargin: Int) : ImageSpan(mDrawable) {

    /** Margin before the drawable, in dp. */
    @JvmField
    val startMarginDp: Int = 0

    /** Margin after the drawable, in dp. */
    @JvmField
    val endMarginDp: Int = 4

    /**
     * With startMarginDp at 0 this yields 0 without calling dp2px; Kotlin's default lazy is
     * synchronized, unlike unsafeLazy.
     */
    private val startMarginPxLazy: Lazy<Int> = lazy {
        if (startMarginDp > 0) UnitUtils.dp2px(startMarginDp) else 0
    }

    private val endMarginPxLazy: Lazy<Int> = lazy {
        if (endMarginDp > 0) UnitUtils.dp2px(endMarginDp) else 0
    }

    private fun startMarginPx(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 90453)
        if (result.isSupported) {
            return result.result as Int
        }
        return startMarginPxLazy.value
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (PatchProxy.proxy(arrayOf<Any?>(canvas, text, start, end, x, top, y, bottom, paint), this, changeQuickRedirect, false, 90455).isSupported) {
            return
        }
        val spanDrawable: Drawable = drawable
        val fontMetrics = paint.fontMetrics
        val baseline = y.toFloat()
        // This is the font's center relative to the baseline; top is negative, so top -30 and
        // bottom 10 give -10.
        val fontCenter = (fontMetrics.bottom + fontMetrics.top) / 2.0f
        val halfHeight = (spanDrawable.bounds.bottom / 2).toFloat()
        // save and restore keep the translation from carrying over to text drawn after the span.
        canvas.save()
        // With y 100, fontCenter -10 and a drawable 20 px tall, the top lands at 80, so the
        // drawable's middle sits at 90; halfHeight reads only bounds.bottom, so the bounds are
        // expected to start at 0.
        canvas.translate(x + startMarginPx(), baseline + fontCenter - halfHeight)
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(paint, text, start, end, fm), this, changeQuickRedirect, false, 90456)
        if (result.isSupported) {
            return result.result as Int
        }
        // Falls back to the constructor drawable when getDrawable returns null.
        val bounds: Rect = (drawable ?: mDrawable).bounds
        if (fm != null) {
            // Center the drawable on the vertical center of the text.
            val paintMetrics = paint.fontMetricsInt
            // Example: ascent -28 and descent 8 give center -10, so a 20 px drawable sets top and
            // ascent to -20 and bottom and descent to 0.
            val center = (paintMetrics.descent + paintMetrics.ascent) / 2
            val halfHeight = (bounds.bottom - bounds.top) / 2
            val spanTop = center - halfHeight
            val spanBottom = center + halfHeight
            fm.ascent = spanTop
            fm.top = spanTop
            fm.bottom = spanBottom
            fm.descent = spanBottom
        }
        // Width comes from bounds.right, so it equals the drawable's width only when bounds.left
        // is 0.
        val width = bounds.right + startMarginPx()
        val endResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 90454)
        val endMarginPx: Int = if (endResult.isSupported) {
            endResult.result as Int
        } else {
            endMarginPxLazy.value
        }
        return width + endMarginPx
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

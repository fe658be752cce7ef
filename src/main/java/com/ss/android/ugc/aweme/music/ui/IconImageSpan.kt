/*
 * Draws a drawable inline in text, centred vertically in its line, and reports a width equal to
 * the drawable's right bound plus a 2 dp gap. getSize also rewrites the line's font metrics so
 * that the icon's height shapes the line. Both methods read the drawable's bounds, so those bounds
 * must be set before the span is measured or drawn.
 */
package com.ss.android.ugc.aweme.music.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class IconImageSpan(private val context: Context, private val drawable: Drawable, align: Int) : ImageSpan(drawable) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Extra horizontal space after the icon, in dp
    private val gap = 2

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (PatchProxy.proxy(arrayOf(canvas, text, start, end, x, top, Integer.valueOf(y), Integer.valueOf(bottom), paint), this, changeQuickRedirect, false, 142032).isSupported) {
            return
        }
        val d = getDrawable()
        canvas.save()
        // The icon is shifted down by half the free space in the line: with top 0, bottom 40 and a
        // bounds bottom of 30, it is drawn at y = 5.
        canvas.translate(x, (top + (bottom - top - d.getBounds().bottom) / 2).toFloat())
        d.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(paint, text, start, end, fm), this, changeQuickRedirect, false, 142033)
        if (result.isSupported) {
            return (result.result as Int)
        }
        // The elvis operator falls back to the constructor drawable if getDrawable yields null.
        var d : Drawable = getDrawable() ?: this.drawable
        var rect: Rect = d.getBounds()
        // fm is null when the layout only asks for the width; the metrics are then left alone.
        if (fm != null) {
            var pfm: Paint.FontMetricsInt = paint.getFontMetricsInt()
            var fontHeight: Int = pfm.bottom - pfm.top
            var drHeight: Int = rect.bottom - rect.top
            // The metrics span the icon's height, centred a quarter font height below the
            // baseline's midpoint: with drHeight 40 and fontHeight 20, ascent and top become -25
            // while descent and bottom become 15.
            var top: Int = drHeight / 2 - fontHeight / 4
            var bottom: Int = drHeight / 2 + fontHeight / 4
            fm.ascent = -bottom
            fm.top = -bottom
            fm.bottom = top
            fm.descent = top
        }
        return rect.right + UIUtils.dip2Px(context, gap.toFloat()).toInt()
    }
}

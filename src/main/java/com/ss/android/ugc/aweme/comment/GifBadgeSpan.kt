/*
 * Replaces a text range with a badge made of an optional icon followed by a fixed label. Resources
 * are loaded once per instance from the application context. getSize reports the width the layout
 * reserves, and draw paints the icon and label into that space. Both methods use the same padding
 * and the label's fixed text size, so the measured and drawn widths match.
 */
package com.ss.android.ugc.aweme.comment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class GifBadgeSpan : ReplacementSpan() {
    private val context: Context = AppContextManager.getApplicationContext()
    /**
     * Bounds are set to the intrinsic size, so draw renders the icon unscaled at the translated
     * origin.
     */
    private val drawable: Drawable? = ContextCompat.getDrawable(context, 2130838035)?.apply {
        bounds = Rect(0, 0, intrinsicWidth, intrinsicHeight)
    }
    private val text: String = context.getString(2131562589)
    private val textColor: Int = ContextCompat.getColor(context, 2131624086)
    /**
     * Padding is in pixels and the icon gets one padding on each side. With 2dp at density 3 that
     * is 6px, so the icon occupies its width plus 12px.
     */
    private val padding = UIUtils.dip2Px(context, 2f)
    private val textSize: Float = UIUtils.sp2px(context, 13f)

    override fun draw(
        canvas: Canvas,
        charSequence: CharSequence?,
        i: Int,
        i2: Int,
        f: Float,
        i3: Int,
        i4: Int,
        i5: Int,
        paint: Paint
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(canvas, charSequence, i, i2, f, i3, i4, i5, paint), this, changeQuickRedirect, false, 63602).isSupported) {
            return
        }
        var start = f
        // i4 is the baseline. The label is usually smaller than the line's paint, so y moves it up
        // by half the size difference. With line text at 48px and the label at 39px, y = i4 - 4.5.
        val y = i4 - (paint.textSize - textSize) / 2
        drawable?.let {
            canvas.save()
            // The icon is centred vertically between line top i3 and bottom i5. With top 0, bottom
            // 60 and a 36px icon, it is drawn at y 12.
            canvas.translate(
                start + padding,
                i3 + (i5 - i3 - it.intrinsicHeight) / 2.toFloat()
            )
            it.draw(canvas)
            // start moves past the icon width and both paddings, so the label begins after the
            // right padding.
            start += it.intrinsicWidth + padding * 2
            canvas.restore()
        }
        // This changes the paint passed in, and its colour and text size stay changed after draw
        // returns.
        paint.color = textColor
        paint.textSize = textSize
        canvas.drawText(text, start, y, paint)
    }

    /**
     * Width is icon + label + 2 × padding, matching the advance in draw. Paint(paint) measures on
     * a copy, so the caller's paint keeps its size, and fontMetricsInt is not modified.
     */
    override fun getSize(paint: Paint, charSequence: CharSequence?, i: Int, i2: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(paint, charSequence, i, i2, fontMetricsInt), this, changeQuickRedirect, false, 63603)
        return if (result.isSupported) {
            // The label is measured at the same fixed size it is drawn at; a missing icon
            // counts as 0.
            result.result as Int
        } else (drawable?.let { it.intrinsicWidth } ?: 0) + Paint(paint).also { it.textSize = textSize }.measureText(text).toInt() + (padding * 2f).toInt()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

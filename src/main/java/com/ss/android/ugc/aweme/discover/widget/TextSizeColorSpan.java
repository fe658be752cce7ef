/*
 * Replaces a range of text with the same characters drawn at their own size and, optionally, their
 * own color, vertically centered on the surrounding text. getSize and draw both build their paint
 * through createTextPaint, so the reported width matches what is drawn. Neither method changes the
 * line's font metrics.
 */
package com.ss.android.ugc.aweme.discover.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TextSizeColorSpan extends ReplacementSpan {
    public static ChangeQuickRedirect patchRedirect;
    //文字大小
    private float textSize;
    private Integer color;
    private int verticalOffset;

    public TextSizeColorSpan(float textSize, int color) {
        this.textSize = textSize;
        this.color = color;
    }

    private TextPaint createTextPaint(Paint paint) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paint}, this, patchRedirect, false, 90587);
        if (result.isSupported) {
            return (TextPaint) result.result;
        }

        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(textSize);
        // The constructor boxes an int into color. When color is present it overrides the color
        // copied from the host paint, which still supplies every other setting.
        if (color != null) {
            textPaint.setColor(color);
        }
        return textPaint;
    }

    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        if (PatchProxy.proxy(new Object[]{canvas, text, start, end, x, top, y, bottom, paint}, this, patchRedirect, false, 90588).isSupported) {
            return;
        }

        TextPaint textPaint = createTextPaint(paint);
        Paint.FontMetricsInt fm1 = textPaint.getFontMetricsInt();
        Paint.FontMetricsInt fm2 = paint.getFontMetricsInt();
        // Compares the span glyphs' middle with the host font's middle. With ascent -14 and
        // descent 4, center is y - 5; with host top -24 and bottom 6, center2 is y - 9. The
        // baseline therefore moves up 4 to y - 4.
        float center = (fm1.descent + y + y + fm1.ascent) / 2f;
        float center2 = (fm2.top + y + y + fm2.bottom) / 2f;
        // Subtracting verticalOffset raises the text further by that many pixels.
        canvas.drawText(text, start, end, x, y - (center - center2) - verticalOffset, textPaint);
    }

    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, text, start, end, fontMetricsInt}, this, patchRedirect, false, 90589);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Measures the range with the span's own paint and truncates to int, so 31.7px is reported
        // as 31.
        CharSequence subSequence = text.subSequence(start, end);
        TextPaint paint2 = createTextPaint(paint);
        return (int) paint2.measureText(subSequence.toString());
    }

}

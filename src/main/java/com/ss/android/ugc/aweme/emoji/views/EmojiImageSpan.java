/*
 * Draws an emoji drawable inside text as a span, centred vertically on the surrounding font, and
 * sets the line metrics to match. getSize reports the width and adjusts the font metrics; draw
 * paints the drawable. When the span's range length differs from the stored emoji length, draw
 * sets suppressDraw after painting. The next draw then returns without painting, and any getSize
 * called while the flag is set reports zero width. This shared flag ties the two methods together.
 */
package com.ss.android.ugc.aweme.emoji.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class EmojiImageSpan extends ImageSpan {

    public static ChangeQuickRedirect patchRedirect;
    public int horizontalPadding;
    private CharSequence text;
    private Integer textLength;
    /**
     * Set by draw after painting a range whose length differs from textLength. The next such draw
     * clears it and paints nothing.
     */
    private boolean suppressDraw;

    public EmojiImageSpan(Drawable drawable, Integer length, CharSequence emojiText) {
        super(drawable);
        this.textLength = length;
        this.text = emojiText;
    }

    public final CharSequence getText() {
        return text != null ? text : "";
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint){
        if (PatchProxy.proxy(new Object[]{canvas, text, start, end, x, top, y, bottom, paint}, this, patchRedirect, false, 94301).isSupported) {
            return;
        }
        // When the drawn range does not match the emoji text length, every other draw call is skipped
        if (textLength != null && textLength.intValue() != end - start && suppressDraw) {
            suppressDraw = false;
            return;
        }
        Drawable drawable = getDrawable();
        int transY;
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The drawable's middle is placed on the midpoint of the ascent and descent lines. For
        // example, y=100, ascent=-30, descent=10 and bounds bottom 40 give (110+70)/2 - 20 = 70.
        // This centres the drawable only when its bounds start at top 0.
        transY = ((y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2);

        // save and restore keep the translation from shifting later drawing on the same canvas.
        canvas.save();
        canvas.translate(x + horizontalPadding, transY);
        drawable.draw(canvas);
        canvas.restore();

        if (this.textLength != null &&  this.textLength.intValue() != end - start) {
            suppressDraw = true;
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{paint, text, start, end, fm}, this, patchRedirect, false, 94302);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // While draw is suppressing a mismatched range, the span takes no horizontal space.
        if (this.textLength != null && this.textLength.intValue() != end - start && suppressDraw) {
            return 0;
        }
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // The line height is set to the drawable height, split around the baseline. For
            // drHeight 40 and fontHeight 20, top is 15 and bottom is 25, so ascent is -25 and
            // descent is 15.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // Returns the right edge of the bounds, so a left offset adds to the width.
        // horizontalPadding is not added here.
        return rect.right;
    }
}

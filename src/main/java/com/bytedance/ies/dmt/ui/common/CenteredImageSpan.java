/*
 * Draws an inline image centered on the text line and shifted right by offsetX. If textLength is
 * set and the span covers a different length, draw and getSize share the collapsed flag: draws
 * alternately paint and skip, and getSize reports zero width while collapsed.
 */
package com.bytedance.ies.dmt.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {
    private Integer textLength;

    public int offsetX;

    // Set after drawing over a span whose length differs from textLength; the next draw is skipped
    private boolean collapsed;

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Drawable drawable) {
        this(drawable, null);
    }

    public CenteredImageSpan(Drawable drawable, Integer textLength) {
        super(drawable);
        this.textLength = textLength;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // For example, textLength 3 over a 5-char span gives paint, skip, paint.
        if (this.textLength == null || this.textLength.intValue() == end - start || !this.collapsed) {
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            canvas.save();
            // Midpoint of ascent and descent around baseline y, minus half the image height: y
            // 100, ascent -40, descent 10 and bottom 20 give 85 - 10 = 75.
            canvas.translate(((float) this.offsetX) + x, (float) ((((fontMetricsInt.descent + y) + y + fontMetricsInt.ascent) / 2) - (drawable.getBounds().bottom / 2)));
            drawable.draw(canvas);
            canvas.restore();
            if (this.textLength != null && this.textLength.intValue() != end - start) {
                this.collapsed = true;
                return;
            }
            return;
        }
        this.collapsed = false;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        if (this.textLength != null && this.textLength.intValue() != end - start && this.collapsed) {
            return 0;
        }
        Rect bounds = getDrawable().getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
            int fontHeight = paintMetrics.bottom - paintMetrics.top;
            // Image height 40 and font height 48 give ascent -32 and descent 8, so the line spans
            // exactly the image height.
            fontMetricsInt.ascent = -(((bounds.bottom - bounds.top) / 2) + (fontHeight / 4));
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = ((bounds.bottom - bounds.top) / 2) - (fontHeight / 4);
            fontMetricsInt.descent = fontMetricsInt.bottom;
        }
        // The reserved width includes offsetX, so the shifted image still fits inside its own
        // span.
        return this.offsetX + bounds.right;
    }
}

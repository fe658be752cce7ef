/*
 * Draws an image span whose drawable is centered on the vertical midpoint of the text line. The
 * translation happens between save and restore, so it never shifts later drawing on the same
 * canvas.
 */
package com.ss.android.ugc.aweme.longvideov3.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CenterImageSpan extends ImageSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i2, int i3, float f, int i4, int i5, int i6, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, charSequence, Integer.valueOf(i2), Integer.valueOf(i3), Float.valueOf(f), Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i6), paint}, this, changeQuickRedirect, false, 135801).isSupported) {
            return;
        }
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        canvas.save();
        // Center the drawable vertically on the text line
        canvas.translate(f, ((float) ((((i5 + i5) + fontMetricsInt.descent) + fontMetricsInt.ascent) / 2)) - ((float) (drawable.getBounds().bottom / 2)));
        drawable.draw(canvas);
        canvas.restore();
    }
}

/*
 * Draws a small rounded tag in place of a text range, with bold text inside it and the tag
 * centered vertically on the line. Colors come from hex strings, falling back to a resource color
 * for the background and to white for the text when a string is empty or fails to parse. draw
 * calls drawBackground, which returns the tag's top, then lays the text into the same rectangle;
 * with erase set the text is cut out of the tag by DST_OUT instead of painted.
 */
package com.ss.android.ugc.aweme.commercialize.uikit.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TagSpan extends ReplacementSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read on each draw; when true the text is punched through the tag instead of colored.
     */
    public boolean erase;
    private Context context;
    private float density;
    private float height;
    private String text;
    private float width;
    private float padding;
    private float radius;
    private float spacing;
    private String textColor;
    private float textSize;
    private String backgroundColor;

    /**
     * Returns the tag's top edge so the text pass can rebuild the same rectangle.
     */
    private float drawBackground(Canvas canvas, float x, int y, Paint paint) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{canvas, Float.valueOf(x), Integer.valueOf(y), paint}, this, changeQuickRedirect, false,
                75355);
        if (result.isSupported) {
            return (Float) result.result;
        }
        Paint backgroundPaint = new Paint();
        try {
            if (!TextUtils.isEmpty(this.backgroundColor)) {
                backgroundPaint.setColor(Color.parseColor(this.backgroundColor));
            } else {
                backgroundPaint.setColor(ContextCompat.getColor(this.context, 2131625351));
            }
        } catch (Exception e) {
            // Color.parseColor throws on a string it cannot parse; the fallback -1 is opaque
            // white.
            backgroundPaint.setColor(-1);
        }
        backgroundPaint.setStyle(Style.FILL);
        backgroundPaint.setAntiAlias(true);
        FontMetrics fontMetrics = paint.getFontMetrics();
        // Centers the tag vertically on the surrounding text line.
        float top = y + (((fontMetrics.descent - fontMetrics.ascent) - this.height) / 2.0f) + fontMetrics.ascent;
        // Padding is added only when the span is not at the line start, yet getSize always
        // reserves width plus padding; the text pass repeats the same shift.
        if (x != 0.0f) {
            x += this.padding;
        }
        // For example, with ascent -10, descent 3, a 32 px tag and y = 40, top = 40 + (13 - 32) /
        // 2 - 10 = 20.5, so the tag spans 20.5 to 52.5 and shares its center, 36.5, with the text
        // band from 30 to 43.
        RectF rectF = new RectF(x, top, this.width + x, this.height + top);
        canvas.drawRoundRect(rectF, this.radius, this.radius, backgroundPaint);
        return top;
    }

    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y,
                           int bottom, Paint paint) {
        if (PatchProxy.proxy(
                new Object[]{canvas, charSequence, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x),
                        Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint},
                this, changeQuickRedirect, false, 75358).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(this.text)) {
            return;
        }
        float drawBackground = drawBackground(canvas, x, y, paint);
        // A patched handler, when present, replaces the text pass.
        if (PatchProxy.proxy(new Object[]{canvas, Float.valueOf(x), Float.valueOf(drawBackground)}, this,
                changeQuickRedirect, false, 75357).isSupported) {
            return;
        }
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(this.textSize);
        if (this.erase) {
            textPaint.setXfermode(createClearXfermode());
        }
        try {
            if (!TextUtils.isEmpty(this.textColor)) {
                int color;
                // In erase mode only alpha matters, so the color is forced to opaque black; an
                // empty textColor gives opaque white, which erases just the same.
                if (this.erase) {
                    color = ViewCompat.MEASURED_STATE_MASK;
                } else {
                    color = Color.parseColor(this.textColor);
                }
                textPaint.setColor(color);
            } else {
                textPaint.setColor(-1);
            }
            textPaint.setFakeBoldText(true);
        } catch (Exception e) {
            // A bad textColor lands here before setFakeBoldText runs, so the fallback white text
            // is not bold.
            textPaint.setColor(-1);
        }

        textPaint.setAntiAlias(true);
        FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        if (x != 0.0f) {
            x += this.padding;
        }
        RectF rectF = new RectF(x, drawBackground, this.width + x, this.height + drawBackground);
        // x moves in by 3.5 dp. The baseline centers the font's top-to-bottom box in the tag: with
        // the tag at 20.5 to 52.5 and metrics top -19, bottom 5, (73 - 5 + 19) / 2 = 43.5
        // truncates to 43, and at density 2 the 1 px lift gives 42.
        canvas.drawText(this.text, (x + (4.0f * this.density)) - (0.5f * this.density),
                (((int) ((((rectF.bottom + rectF.top) - ((float) fontMetricsInt.bottom)) - ((float) fontMetricsInt.top))
                        / 2.0f)) - (0.5f * this.density)), textPaint);
    }

    public final int getSize(Paint paint, CharSequence charSequence, int start, int end,
                             FontMetricsInt fontMetricsInt) {
        return (int) (this.width + this.padding);
    }

    // Makes the text cut through the background instead of painting over it.
    private Xfermode createClearXfermode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 75354);
        if (result.isSupported) {
            return (Xfermode) result.result;
        }
        return new PorterDuffXfermode(Mode.DST_OUT);
    }

    public TagSpan(Context context, String backgroundColor, String text, String textColor) {
        super();
        // Empty text leaves every field unset, so getSize returns 0 and draw returns at once.
        if (!TextUtils.isEmpty(text)) {
            if (!PatchProxy.proxy(new Object[]{context, backgroundColor, text, textColor}, this, changeQuickRedirect,
                    false, 75359).isSupported) {
                this.context = context.getApplicationContext();
                this.backgroundColor = backgroundColor;
                this.text = text;
                this.density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, this.context.getResources().getDisplayMetrics());
                this.height = 16.0f * this.density;
                this.spacing = 2.0f * this.density;
                this.radius = 2.0f * this.density;
                this.textSize = 10.0f * this.density;
                this.textColor = textColor;
                this.padding = 3.0f * this.density;
            }
            PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 75356);
            if (result.isSupported) {
                this.width = (Float) result.result;
                return;
            }
            if (text.length() > 1) {
                Rect rect = new Rect();
                Paint paint = new Paint();
                paint.setTextSize(this.textSize);
                paint.getTextBounds(text, 0, text.length(), rect);
                // Adds 4 dp on each side of the measured text, so 40 px of text at density 2 gives
                // 56 px; a one-character text instead gets a square tag as wide as it is high.
                this.width = (this.density * 4.0f * 2.0f) + ((float) rect.width());
                return;
            }
            this.width = this.height;
        }
    }
}

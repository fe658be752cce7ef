/*
 * Draws a rounded, colored badge in place of a text range, with an icon at its left and text after
 * it, both drawn with DST_OUT so they are cut out of the badge rather than painted on it. The
 * constructor converts dp sizes to pixels and measures the width, getSize hands that width to the
 * layout, and draw lazily builds the paints, then draws background, text and icon in that order.
 * The background must come first, since the cut-outs only remove what is already on the canvas.
 */
package com.ss.android.ugc.aweme.commercialize.uikit.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public final class IconTextSpan extends ReplacementSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int backgroundColorRes;
    private Context context;
    private float density;
    private float height;
    private int iconResId;
    private String text;
    private float width;
    private float radius;
    private float spacing;
    private Paint backgroundPaint;
    private TextPaint textPaint;
    private float textSize;
    private WeakReference<Drawable> iconRef;

    /**
     * Created once and shared: the constructor measures with it and draw paints with it, so both
     * use the same text size, which must already be set when this first runs.
     */
    private void ensureTextPaint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 75365).isSupported) {
            return;
        }
        if (this.textPaint == null) {
            this.textPaint = new TextPaint();
            this.textPaint.setTextSize(this.textSize);
            this.textPaint.setXfermode(createClearXfermode());
            this.textPaint.setAntiAlias(true);
        }
    }

    // Makes drawn content cut through the background instead of painting over it.
    private Xfermode createClearXfermode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 75361);
        if (result.isSupported) {
            return (Xfermode) result.result;
        }
        return new PorterDuffXfermode(Mode.DST_OUT);
    }

    private Drawable getIcon() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 75363);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        // A missing or cleared weak reference triggers a reload from iconResId and a fresh
        // reference, so callers still get a drawable after the old one was collected.
        Drawable drawable = this.iconRef == null ? null : this.iconRef.get();
        if (drawable == null) {
            drawable = loadIcon();
            this.iconRef = new WeakReference<>(drawable);
        }
        return drawable;
    }

    private Drawable loadIcon() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 75368);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        return this.context.getResources()
                .getDrawable(this.iconResId);
    }

    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y,
                           int bottom, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, charSequence, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint}, this, changeQuickRedirect, false, 75369).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(this.text)) {
            return;
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 75367).isSupported && this.backgroundPaint == null) {
            this.backgroundPaint = new Paint();
            this.backgroundPaint.setColor(ContextCompat.getColor(this.context, this.backgroundColorRes));
            this.backgroundPaint.setStyle(Style.FILL);
            this.backgroundPaint.setAntiAlias(true);
        }
        ensureTextPaint();

        if (!PatchProxy.proxy(new Object[]{canvas, Float.valueOf(x), Integer.valueOf(y), paint}, this, changeQuickRedirect, false, 75362).isSupported) {
            FontMetrics fontMetrics = this.textPaint.getFontMetrics();
            float textBottom = (float) y;
            float textTop = textBottom + fontMetrics.ascent;
            textBottom += fontMetrics.descent;
            // Grows the background to the span height without leaving the canvas.
            float inset = Math.min(Math.min(textTop, ((float) canvas.getHeight()) - textBottom), (this.height - (textBottom - textTop)) * 0.5f);
            // For example, y = 20 with ascent -11 and descent 3 gives a text box from 9 to 23 (14
            // px); at density 2 the span is 30 px high, so the inset is (30 - 14) / 2 = 8 and on a
            // 100 px canvas the box runs from 1 to 31. Were textTop 5, the inset would drop to 5
            // and the box would start at 0.
            RectF rectF = new RectF(x, textTop - inset, this.width + x, textBottom + inset);
            canvas.drawRoundRect(rectF, this.radius, this.radius, this.backgroundPaint);
        }

        float baseline = (float) y;
        if (!PatchProxy.proxy(new Object[]{canvas, Float.valueOf(x), Float.valueOf(baseline)}, this, changeQuickRedirect, false, 75366).isSupported) {
            // The text starts 6 dp plus the icon width past x, leaving 2 dp after the icon drawn
            // from x + 4 dp; at density 2 with a 24 px icon it starts at x + 36.
            canvas.drawText(this.text, ((6.0f * this.density) + x) + ((float) getIcon().getIntrinsicWidth()), baseline, this.textPaint);
        }

        if (!PatchProxy.proxy(new Object[]{canvas, Float.valueOf(x), Integer.valueOf(y)}, this, changeQuickRedirect, false, 75370).isSupported) {
            // The icon resource must be a bitmap drawable, or this cast throws.
            Bitmap bitmap = ((BitmapDrawable) getIcon()).getBitmap();
            Paint iconPaint = new Paint();
            iconPaint.setXfermode(createClearXfermode());
            // The icon's top is set so its minimum height ends 1.5 dp below the baseline y.
            canvas.drawBitmap(bitmap, x + UIUtils.dip2Px(this.context, 4.0f), (y - getIcon().getMinimumHeight()) + UIUtils.dip2Px(this.context, 1.5f), iconPaint);
        }
    }

    public final int getSize(Paint paint, CharSequence charSequence, int start, int end,
                             FontMetricsInt fontMetricsInt) {
        // Reports only the precomputed width and leaves the font metrics untouched, so the span
        // does not change the line height.
        return (int) this.width;
    }

    public IconTextSpan(Context context, int colorRes, String text, int iconRes) {
        this(context, colorRes, text, iconRes, 15);
    }

    private IconTextSpan(Context context, int backgroundColorRes, String text, int iconResId, int heightDp) {
        super();
        // With empty text nothing is set: width stays 0, so getSize reports 0 and draw returns
        // before touching the unset context.
        if (!(TextUtils.isEmpty(text))) {
            if (!PatchProxy.proxy(new Object[]{context, Integer.valueOf(backgroundColorRes), text, Integer.valueOf(iconResId), Integer.valueOf(15)}, this, changeQuickRedirect, false, 75360).isSupported) {
                this.context = context.getApplicationContext();
                this.backgroundColorRes = backgroundColorRes;
                this.text = text;
                // density is the pixel count of 1 dp; at density 2 the badge is 30 px high with a
                // 4 px corner radius and 24 px text.
                this.density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, this.context.getResources().getDisplayMetrics());
                this.height = 15.0f * this.density;
                this.spacing = 2.0f * this.density;
                this.radius = 2.0f * this.density;
                this.textSize = this.density * 12.0f;
                this.iconResId = iconResId;
            }
            PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 75364);
            if (result.isSupported) {
                this.width = (Float) result.result;
                return;
            }
            if (text.length() > 1) {
                ensureTextPaint();
                Rect rect = new Rect();
                this.textPaint.getTextBounds(text, 0, text.length(), rect);
                // The 12 dp covers 4 dp before the icon, the 2 dp gap and 6 dp after the text; 60
                // px of text at density 2 with a 24 px icon gives 60 + 24 + 24 = 108 px.
                this.width = ((float) rect.width()) + (this.density * 4.0f * 3.0f) + ((float) getIcon().getIntrinsicWidth());
                return;
            }
            // A one-character text gets a square badge, as wide as it is high.
            this.width = this.height;
        }
    }
}

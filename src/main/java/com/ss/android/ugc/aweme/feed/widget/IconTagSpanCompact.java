/*
 * A ReplacementSpan that occupies a width fixed at construction and, at draw time, paints an 18 dp
 * rounded badge whose text and icon are erased out of its fill. draw hands its x and baseline to
 * drawBackground. drawBackground opens a layer bounded by the badge, fills the rounded rectangle,
 * calls drawText and drawIcon with DST_OUT paints and restores the layer. The icon Drawable is
 * cached behind a weak reference and reloaded by resource id once collected. Most methods start
 * with a PatchProxy call whose supported result replaces the body.
 */
package com.ss.android.ugc.aweme.feed.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public final class IconTagSpanCompact extends ReplacementSpan {

    /**
     * Static, shared across instances and handed to each PatchProxy.proxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    float baseX;
    int baseY;
    private Context appContext;
    /**
     * Once the collector clears it, getIconDrawable loads a new Drawable, so the width measure and
     * a later draw may use different instances.
     */
    private WeakReference<Drawable> iconDrawableRef; // 防止内存泄露，WR指向Drawable

    private int backgroundColorRes; //背景色
    private String text;
    /**
     * Pixels in one dp; at 3.0 the height is 54 px, the corners 12 px, the text 36 px and the
     * padding 6 px.
     */
    private float density; //屏幕DP系数
    private float width; //绘制的宽度
    private float height; //绘制高度
    private float cornerRadius; //圆角大小,基于density
    private float textSize;//字体大小,基于density
    private int baseSize = 12;//基于density
    private int iconResId;
    private float padding;

    public IconTagSpanCompact(Context context, int backgroundColorRes, String text, int iconResId) {
        // Both base coordinates start negative until the first draw records its x and baseline;
        // every later draw updates them.
        this.baseX = -1;
        this.baseY = -1;
        // Null or empty text skips every assignment: sizes stay 0 and appContext stays null, so
        // getSize returns 0 and draw does nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{context, Integer.valueOf(backgroundColorRes), text, Integer.valueOf(iconResId)}, this, changeQuickRedirect, false, 107275).isSupported) {
            this.appContext = context.getApplicationContext();
            this.backgroundColorRes = backgroundColorRes;
            this.text = text;
            // One dp passed through the display metrics gives the scale used by every size below.
            this.density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                    appContext.getResources().getDisplayMetrics());
            this.height = this.density * 18;
            this.padding = this.density * 2;
            this.cornerRadius = this.density * 4;
            this.textSize = this.density * 12;
            this.iconResId = iconResId;
        }
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 107272);
        if (result.isSupported) {
            this.width = (Float) result.result;
        } else {
            // Runs after the fields above are set, since measuring reads textSize, density and the
            // icon loaded through appContext.
            this.width = getWiedth(text);
        }
    }

    private float getWiedth(String text) {
        Rect rect = new Rect();
        Paint p = new Paint();
        p.setTextSize(this.textSize);
        p.getTextBounds(text, 0, text.length(), rect);
        // Adds 12 dp around the text and icon: 4 dp before the icon, 2 dp between icon and text
        // and 6 dp after the text. At density 3, text bounds of 90 px and a 45 px icon give 90 +
        // 36 + 45 = 171.
        return rect.width() + 4 * density * 3 + getIconDrawable().getIntrinsicWidth();
    }

    private Xfermode getClearXfermode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 107269);
        if (result.isSupported) {
            return (Xfermode) result.result;
        }
        // Wherever the source paints, the destination alpha is removed, so these paints cut holes
        // rather than add colour.
        return new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    }

    /**
     * The returned top edge is discarded by draw.
     */
    private float drawBackground(Canvas canvas, float x, int y, Paint paint) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{canvas, new Float(x), new Integer(y), paint}, this, changeQuickRedirect, false, 107270);
        if (result.isSupported) {
            return (Float) result.result;
        }
        Paint textPaint = new Paint();
        textPaint.setColor(appContext.getResources().getColor(backgroundColorRes));
        textPaint.setStyle(Paint.Style.FILL);		//画笔属性是实心
        textPaint.setAntiAlias(true);			    //消除锯齿
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The 18 dp badge is centred on the paint's ascent-to-descent band around baseline y: with
        // ascent -24, descent 6 and height 54 the top is y - 24 + (30 - 54) / 2 = y - 36.
        float top = (float) y + ((fontMetrics.descent - fontMetrics.ascent) - height) / 2 + fontMetrics.ascent;

        RectF rectF = new RectF(x, top, x + width, top + height);

        // 生成view层
        int bitmapLayer;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Isolating the badge in a layer means the later DST_OUT draws erase only this fill,
            // not the text or views already on the canvas; the paint is applied again when the
            // layer is composited.
            bitmapLayer = canvas.saveLayer(rectF, textPaint);
        } else {
            // Older platforms take explicit save flags; clipping to the layer keeps the drawing
            // within rectF.
            bitmapLayer = canvas.saveLayer(rectF, textPaint, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                    | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        }


        // 绘制圆角矩形
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, textPaint);
        // 绘制文字
        drawText(canvas, x, top);
        //绘制icon
        drawIcon(canvas, x, y);
        // 回退会原有的画布
        canvas.restoreToCount(bitmapLayer);
        return top;
    }

    private Drawable getIconDrawable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 107271);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        Drawable iconDrawable = iconDrawableRef != null ? iconDrawableRef.get() : null;
        if (iconDrawable == null) {
            iconDrawable = loadIconDrawable(); // 加载对应id的iconDrawable
            // A new weak reference wraps each freshly loaded icon.
            iconDrawableRef = new WeakReference<>(iconDrawable);
        }
        return iconDrawable;
    }

    private Drawable loadIconDrawable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 107274);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        // Throws Resources.NotFoundException when the id names no resource.
        return appContext.getResources().getDrawable(iconResId);
    }

    private void drawText(Canvas canvas, float x, float top) {
        if (PatchProxy.proxy(new Object[]{canvas, new Float(x), new Float(top)}, this, changeQuickRedirect, false, 107273).isSupported) {
            return;
        }
        // New per draw; it carries no colour because DST_OUT reads only coverage.
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(this.textSize);
        textPaint.setXfermode(getClearXfermode());
        textPaint.setAntiAlias(true);	//消除锯齿
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        RectF rectF = new RectF(x, top, x + width, top + height);
        // This baseline centres the font's top-to-bottom box in the badge: a badge from 0 to 54
        // with top -38 and bottom 10 gives (54 - 10 + 38) / 2 = 41.
        int baseY = (int) ((rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2);
        // The text begins 6 dp plus the icon width from x and is drawn without synthetic bold.
        canvas.drawText(text, x + 6 * density + getIconDrawable().getIntrinsicWidth(), baseY, textPaint);
    }

    private void drawIcon(Canvas canvas, float x, int y) {
        if (PatchProxy.proxy(new Object[]{canvas, new Float(x), new Integer(y)}, this, changeQuickRedirect, false, 107277).isSupported) {
            return;
        }
        // Requires a BitmapDrawable; other types fail the cast with ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) getIconDrawable()).getBitmap();
        Paint bitPaint = new Paint();
        bitPaint.setXfermode(getClearXfermode());
        // The icon has a 4 dp horizontal inset. Vertically it is positioned from the baseline y
        // rather than the badge top: its top sits its minimum height above y, raised 1 dp more.
        canvas.drawBitmap(bitmap, x + UIUtils.dip2Px(appContext, 4)
                , y - getIconDrawable().getMinimumHeight() + UIUtils.dip2Px(appContext, -1)
                , bitPaint);
    }

    /**
     * Uses x and the baseline y only; top, bottom and the character range play no part.
     */
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y,
                           int bottom, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, charSequence, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 107276).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The position is recorded on every draw, so later draws at a different x or baseline
        // paint at the new place.
        this.baseX = x;
        this.baseY = y;
        drawBackground(canvas, baseX, baseY, paint);
    }

    /**
     * Reports only the width; fontMetricsInt is not changed, so this span does not alter the line
     * height.
     */
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        return (int) this.width;
    }
}

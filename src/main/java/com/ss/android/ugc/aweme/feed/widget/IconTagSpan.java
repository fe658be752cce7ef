/*
 * A ReplacementSpan that reserves a fixed-width slot in a line of text and paints the badge into
 * it. draw passes its x and baseline to drawBackground, which opens an offscreen layer over the
 * badge rectangle and fills a rounded rectangle in the resource colour. drawText and drawIcon then
 * paint with a DST_OUT mode, and the layer is restored onto the canvas. The width is measured once
 * in the constructor and is all that getSize reports. The icon is held through a weak reference
 * and reloaded from its resource id whenever it has been collected, and most methods first call
 * PatchProxy, whose supported result replaces the rest of the body.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.utils.UnitUtils;

import java.lang.ref.WeakReference;

/**
 * Badge that shows an icon and text, both cut out of a coloured rounded rectangle. Each draw
 * paints at the position it is given.
 */
public final class IconTagSpan extends ReplacementSpan {

    /**
     * Static and shared by every instance; every PatchProxy.proxy call in this class receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    float baseX;
    int baseY;
    private Context appContext;
    /**
     * The collector clears it when nothing else holds the icon; getIconDrawable then loads a fresh
     * Drawable, so measuring and later draws may work on different instances.
     */
    private WeakReference<Drawable> iconDrawableRef; // 防止内存泄露，WR指向Drawable

    private int backgroundColorRes; //背景色
    private String text;
    /**
     * Pixels per dp; the height, corner radius and text size below are multiples of it, so at 3.0
     * the badge is 60 px high with 12 px corners and 36 px text.
     */
    private float density; //屏幕DP系数
    /**
     * Set once in the constructor and never recomputed; getSize truncates it to an int.
     */
    private float width; //绘制的宽度
    private float height; //绘制高度
    private float cornerRadius; //圆角大小,基于density
    private float textSize;//字体大小,基于density
    private int iconResId;

    public IconTagSpan(Context context, int backgroundColorRes, String text, int iconResId) {
        // Both base coordinates start negative until the first draw records its x and baseline;
        // every later draw updates them.
        this.baseX = -1;
        this.baseY = -1;
        // With null or empty text nothing below runs: appContext stays null and width stays 0, so
        // getSize reports 0, draw returns early and the icon is never loaded.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The colour and icon arguments are stored as given.
        if (!PatchProxy.proxy(new Object[]{context, backgroundColorRes, text, iconResId}, this, changeQuickRedirect, false, 107266).isSupported) {
            this.appContext = context.getApplicationContext();
            this.backgroundColorRes = backgroundColorRes;
            this.text = text;
            // Converting 1 dp yields the display's scale factor.
            this.density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                    appContext.getResources().getDisplayMetrics());
            this.height = this.density * 20;
            this.cornerRadius = this.density * 4;
            this.textSize = this.density * 12;
            this.iconResId = iconResId;
        }
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 107263);
        if (result.isSupported) {
            this.width = (Float) result.result;
        } else {
            // Measuring reads textSize, density and, through the icon, appContext, so it must come
            // after the block above.
            this.width = getWiedth(text);
        }
    }

    private float getWiedth(String text) {
        Rect rect = new Rect();
        Paint p = new Paint();
        p.setTextSize(this.textSize);
        p.getTextBounds(text, 0, text.length(), rect);
        // The width is the text bounds plus 12 dp plus the icon width: drawIcon starts 4 dp in,
        // drawText starts 2 dp past the icon, and 6 dp remain after the text. At density 2 with 50
        // px text bounds and a 24 px icon this gives 50 + 24 + 24 = 98.
        return rect.width() + 4 * density * 3 + getIconDrawable().getIntrinsicWidth();
    }

    private Xfermode getClearXfermode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 107260);
        if (result.isSupported) {
            return (Xfermode) result.result;
        }
        // DST_OUT removes destination alpha wherever the source has coverage, so only the shape of
        // what is drawn matters, not the paint colour; a new instance is built on each call.
        return new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    }

    /**
     * Returns the badge's top edge, which draw does not use.
     */
    private float drawBackground(Canvas canvas, float x, int y, Paint paint) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{canvas, new Float(x), new Integer(y), paint}, this, changeQuickRedirect, false, 107261);
        if (result.isSupported) {
            return (Float) result.result;
        }
        Paint textPaint = new Paint();
        textPaint.setColor(appContext.getResources().getColor(backgroundColorRes));
        textPaint.setStyle(Paint.Style.FILL);		//画笔属性是实心
        textPaint.setAntiAlias(true);			    //消除锯齿
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centres the badge height on the text's ascent-to-descent band: with ascent -30, descent
        // 8 and height 40 the top is y - 30 + (38 - 40) / 2 = y - 31, so the badge runs from y -
        // 31 to y + 9.
        float top = (float) y + ((fontMetrics.descent - fontMetrics.ascent) - height) / 2 + fontMetrics.ascent;

        RectF rectF = new RectF(x, top, x + width, top + height);

        // 生成view层
        int bitmapLayer;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The layer keeps the DST_OUT drawing on the badge's own fill; drawn straight onto the
            // canvas it would erase whatever lies beneath. The layer is composited with this
            // paint, so the paint also applies when the layer is restored.
            bitmapLayer = canvas.saveLayer(rectF, textPaint);
        } else {
            // Before Lollipop the save flags must be given; CLIP_TO_LAYER_SAVE_FLAG keeps drawing
            // inside the rectangle.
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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 107262);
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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 107265);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        // Throws Resources.NotFoundException when the id names no resource.
        return appContext.getResources().getDrawable(iconResId);
    }

    private void drawText(Canvas canvas, float x, float top) {
        if (PatchProxy.proxy(new Object[]{canvas, new Float(x), new Float(top)}, this, changeQuickRedirect, false, 107264).isSupported) {
            return;
        }
        // A fresh paint per draw, so no paint state carries from one frame to the next.
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(this.textSize);
        textPaint.setXfermode(getClearXfermode());
        textPaint.setAntiAlias(true);	//消除锯齿
        textPaint.setFakeBoldText(true);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        RectF rectF = new RectF(x, top, x + width, top + height);
        // Centres the font's top-to-bottom box inside the badge: with the badge from 0 to 40, top
        // -38 and bottom 10, the baseline is (40 + 0 - 10 + 38) / 2 = 34.
        int baseY = (int) ((rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2);
        // The text starts 6 dp plus the icon width from the left edge, 2 dp to the right of the
        // icon.
        canvas.drawText(text, x + 6 * density + getIconDrawable().getIntrinsicWidth(), baseY, textPaint);
    }

    private void drawIcon(Canvas canvas, float x, int y) {
        if (PatchProxy.proxy(new Object[]{canvas, new Float(x), new Integer(y)}, this, changeQuickRedirect, false, 107268).isSupported) {
            return;
        }
        // The icon resource must be a BitmapDrawable; any other Drawable type throws
        // ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) getIconDrawable()).getBitmap();
        Paint bitPaint = new Paint();
        bitPaint.setXfermode(getClearXfermode());
        // The icon is placed 4 dp from the left edge. Vertically it is set from the baseline y
        // rather than the badge top: its top lies its minimum height above the baseline, moved
        // down 2 dp.
        canvas.drawBitmap(bitmap, x + UnitUtils.dp2px(4.0), y - getIconDrawable().getMinimumHeight() + UnitUtils.dp2px(2.0)
                , bitPaint);
    }

    /**
     * Only x and the baseline y are used; top, bottom and the character range are ignored.
     */
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y,
                           int bottom, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, charSequence, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 107267).isSupported) {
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
     * fontMetricsInt is left unchanged, so the line height comes from the surrounding text alone.
     */
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        return (int) this.width;
    }
}

/*
 * A ReplacementSpan that paints short text on a filled rounded rectangle, with both colours given
 * as colour strings. The constructor sets the dp-based sizes and the width, and getSize reserves
 * that width plus a leading offset. draw calls drawBackground for the fill and its top edge, then
 * draws the text straight onto the canvas with no layer. When erase is set the text uses DST_OUT,
 * so its glyphs remove pixels from the fill and from whatever was drawn beneath it.
 */
package com.ss.android.ugc.aweme.feed.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RoundBackgroundTextSpan extends ReplacementSpan {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Context appContext;
    private String backgroundColor; //背景色
    private String textColor; //字体色
    private String text;

    private float density; //屏幕DP系数

    private float startOffset; //前后间隔,基于density
    private float horizontalPadding;//水平内间距,基于density
    private float width; //绘制的宽度
    private float height; //绘制高度
    private float cornerRadius; //圆角大小,基于density
    private float textSize;//字体大小,基于density

    /**
     * Public and read on every draw; true switches the text to DST_OUT with an opaque black
     * colour.
     */
    public boolean erase;// 是否为空心

    public RoundBackgroundTextSpan(Context context, String backgroundColor, String text, String textColor) {
        // With null or empty text no field is set: width and startOffset stay 0, so getSize
        // reports 0 and draw returns early.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{context, backgroundColor, text, textColor}, this,
                changeQuickRedirect, false, 107223).isSupported) {
            this.appContext = context.getApplicationContext();
            this.backgroundColor = backgroundColor;
            this.text = text;

            this.density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                    appContext.getResources().getDisplayMetrics());
            this.height = this.density * 16;
            this.horizontalPadding = this.density * 2;
            this.cornerRadius = this.density * 2;

            this.textSize = this.density * 10;
            this.textColor = textColor;
            this.startOffset = this.density * 3;
        }
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 107220);
        if (result.isSupported) {
            this.width = (Float) result.result;
        } else {
            // Text longer than one character is measured; a single character gets a square as wide
            // as it is high, 32 px at density 2.
            this.width = text.length() > 1 ? getWiedth(text) : height;
        }
    }

    private float getWiedth(String text) {
        Rect rect = new Rect();
        Paint p = new Paint();
        p.setTextSize(this.textSize);
        p.getTextBounds(text, 0, text.length(), rect);
        // Text bounds plus 8 dp: at density 2 a text 30 px wide measures 46 px.
        return rect.width() + 4 * density * 2;
    }

    private Xfermode getClearXfermode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 107218);
        if (result.isSupported) {
            return (Xfermode) result.result;
        }
        return new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    }

    private float drawBackground(Canvas canvas, float x, int y, Paint paint) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{canvas, x, y, paint}, this,
                changeQuickRedirect, false, 107219);
        if (result.isSupported) {
            return (Float) result.result;
        }
        Paint textPaint = new Paint();
        try {
            // Colour strings go through Color.parseColor, for example "#RRGGBB" or "#AARRGGBB"; an
            // empty one falls back to the colour resource.
            if (!TextUtils.isEmpty(backgroundColor)) {
                textPaint.setColor(Color.parseColor(backgroundColor));
            } else {
                textPaint.setColor(ContextCompat.getColor(appContext, 2131624061));
            }
        } catch (Exception e) {
            // An unparseable string makes parseColor throw IllegalArgumentException, which leaves
            // the fill white.
            textPaint.setColor(Color.WHITE);
        }
        textPaint.setStyle(Paint.Style.FILL);		//画笔属性是实心
        textPaint.setAntiAlias(true);			    //消除锯齿
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Vertically centres the badge height on the paint's ascent-to-descent band around
        // baseline y.
        float top = (float) y + ((fontMetrics.descent - fontMetrics.ascent) - height) / 2 + fontMetrics.ascent;
        // The start offset is added only when x is non-zero, so a span at the start of a line gets
        // no leading gap and the reserved startOffset falls after the badge instead. At density 3
        // and x = 100 the rectangle starts at 109.
        x = x != 0 ? x + startOffset : x;
        RectF rectF = new RectF(x, top, x + width, top + height);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, textPaint);
        return top;
    }

    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, charSequence, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 107222).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        float top2 = drawBackground(canvas, x, y, paint);
        // The text drawing has its own PatchProxy check; a supported result skips only the text
        // and leaves the background drawn.
        if (!PatchProxy.proxy(new Object[]{canvas, new Float(x), new Float(top2)}, this, changeQuickRedirect, false, 107221).isSupported) {
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(this.textSize);
            if (erase) {
                textPaint.setXfermode(getClearXfermode());
            }
            try {
                if (!TextUtils.isEmpty(textColor)) {
                    // Erase mode ignores textColor and uses opaque black, since DST_OUT reads only
                    // coverage; an empty textColor gives white text.
                    textPaint.setColor(erase ? Color.BLACK : Color.parseColor(textColor));
                } else {
                    textPaint.setColor(Color.WHITE);
                }
                textPaint.setFakeBoldText(true);
            } catch (Exception e) {
                // When parsing throws, setFakeBoldText is skipped along with the colour, so the
                // fallback text is white and not bold.
                textPaint.setColor(Color.WHITE);
            }

            textPaint.setAntiAlias(true);	//消除锯齿
            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();

            // x is still the raw draw position, so the same shift as in drawBackground is repeated
            // to keep the text inside the rectangle.
            x = x != 0 ? x + startOffset : x;
            RectF rectF = new RectF(x, top2, x + width, top2 + height);
            // Centres the font's top-to-bottom box inside the rectangle.
            int baseY = (int) ((rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2);
            // The text starts 3.5 dp in and its baseline is raised 0.5 dp; at density 2 that is 7
            // px to the right and 1 px up.
            canvas.drawText(text, x + 4 * density - 0.5f * density, baseY - 0.5f * density, textPaint);
        }
    }

    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Reserves the badge width plus the start offset; fontMetricsInt is left unchanged.
        return (int) (width + startOffset);
    }
}

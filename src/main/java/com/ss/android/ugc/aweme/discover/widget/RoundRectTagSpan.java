/*
 * Draws a text label as an inline rounded-rectangle tag. The constructor fixes the dp-based sizes
 * and calls measureWidth, which caches the tag width that getSize reports to the layout. At draw
 * time, drawBackground centers a filled rounded rect on the surrounding text and returns its top,
 * and drawText centers the label inside that rect. With cutout set, the label is painted with
 * DST_OUT so it erases the background instead of covering it. Most methods first hand the call to
 * PatchProxy; when it reports the call as supported, the body is skipped and its result is used.
 */
package com.ss.android.ugc.aweme.discover.widget;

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
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 圆角矩形Tag
 */
public final class RoundRectTagSpan extends ReplacementSpan implements LineHeightSpan {
    /**
     * Passed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    //tag矩形宽度，根据文字宽度计算
    private float width;
    //左侧的边缘空格
    private float leftMargin;
    //右侧的边缘空格
    public float rightMargin;
    //tag高度，固定为21dp
    private float height;
    //corner radius
    private float cornerRadius;
    //背景颜色字符串
    private String backgroundColor;
    //tag文字
    private String text;
    //application context
    private Context appContext;
    //这玩意儿等于1dp，在布局中把所有dp单位的值都乘以dp，例如16dp = 16 * dp
    public float density;
    //文字大小
    private float textSize;
    /**
     * Parsed with Color.parseColor when the label is drawn. Empty or unparsable values fall back
     * to a color resource, and the value is ignored in cutout mode.
     */
    private String textColor;
    /**
     * 是否为挖空模式，true则文字以DST_OUT方式挖空背景
     */
    public boolean cutout;
    /**
     * 绘制文本时，文本距离背景左右的宽度的边距。只有宽度会变，height不会变更
     */
    public float horizontalPadding;

    /**
     * Constructor
     *
     * @param context context, its application context is kept
     * @param backgroundColor tag backgound color
     * @param text content text
     * @param textColor text color
     */
    public RoundRectTagSpan(Context context, String backgroundColor, String text, String textColor) {
        super();
        // Empty text leaves every field at its default, so width stays 0, getSize returns 0 and
        // draw paints nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{context, backgroundColor, text, textColor}, this, patchRedirect, false, 90585).isSupported) {
            this.appContext = context.getApplicationContext();
            this.backgroundColor = backgroundColor;
            this.text = text;
            // Pixels per dp for the app's display metrics, for example 2.0 on a 320-dpi screen.
            // Every size below is a multiple of it.
            this.density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, appContext.getResources().getDisplayMetrics());
            this.height = 21 * density;
            this.leftMargin = 0;
            this.rightMargin = 0;
            this.cornerRadius = 2 * density;
            this.textSize = 12 * density;
            this.textColor = textColor;
            this.horizontalPadding = 4 * density;
        }
        // Runs after the fields are set because the width depends on textSize, horizontalPadding
        // and height.
        measureWidth();
    }

    /**
     * measure text's width
     */
    public void measureWidth() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 90580).isSupported) {
            return;
        }

        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Text of two or more characters sizes the tag to the glyph bounds. With density 2,
        // horizontalPadding is 8px, so a 40px-wide text box gives a width of 56px. The result is
        // cached, so width reflects horizontalPadding only as of the last call to this method.
        if (text.length() > 1) {
            Rect mRect = new Rect();
            Paint paint = new Paint();
            paint.setTextSize(textSize);
            paint.getTextBounds(text, 0, text.length(), mRect);
            width = horizontalPadding * 2 + mRect.width();
        } else {
            //一个字符
            width = height;
        }
    }

    //画背景
    private float drawBackground(Canvas canvas, float x, int top, Paint paint) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{canvas, x, top, paint}, this, patchRedirect, false, 90584);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // An empty backgroundColor, or one that Color.parseColor rejects, falls back to a color
        // resource.
        Paint paint2 = new Paint();
        try {
            if (!TextUtils.isEmpty(backgroundColor)) {
                paint2.setColor(Color.parseColor(backgroundColor));
            } else {
                paint2.setColor(ContextCompat.getColor(appContext, 2131624046));
            }
        } catch (Exception e) {
            paint2.setColor(ContextCompat.getColor(appContext, 2131624046));
        }
        paint2.setStyle(Paint.Style.FILL);
        paint2.setAntiAlias(true);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centers the tag on the text's ascent-to-descent band around the baseline. With ascent
        // -20, descent 5 and height 42, top2 = top - 28.5 and the bottom is top + 13.5, so the
        // tag's middle is top - 7.5, the same as the text's middle.
        float top2 = top + (fontMetrics.descent - fontMetrics.ascent - height) / 2 + fontMetrics.ascent;
        // The left margin applies only when the span does not start at x 0, so a tag at the line
        // start sits flush left. getSize counts the margin either way.
        if (x != 0) {
            x = x + leftMargin;
        }
        RectF mRectF = new RectF(x, top2, x + width, top2 + height);
        canvas.drawRoundRect(mRectF, cornerRadius, cornerRadius, paint2);
        return top2;
    }

    /**
     * 画内容
     */
    private void drawText(Canvas canvas, float x, float top) {
        if (PatchProxy.proxy(new Object[]{canvas, x, top}, this, patchRedirect, false, 90579).isSupported) {
            return;
        }
        TextPaint paintText = new TextPaint();
        paintText.setTextSize(textSize);
        // DST_OUT clears the already drawn background wherever the glyphs are opaque, leaving
        // see-through lettering. Opaque black supplies full alpha, and textColor is not used.
        if (cutout) {
            paintText.setXfermode(createDstOutXfermode());
        }
        try {
            if (!TextUtils.isEmpty(textColor)) {
                paintText.setColor(cutout ? Color.BLACK : Color.parseColor(textColor));
            } else {
                paintText.setColor(ContextCompat.getColor(appContext, 2131624097));
            }
            paintText.setFakeBoldText(true);
        } catch (Exception e) {
            paintText.setColor(ContextCompat.getColor(appContext, 2131624097));
        }
        paintText.setAntiAlias(true);
        Paint.FontMetricsInt fontMetricsInt = paintText.getFontMetricsInt();
        // Uses the same offset rule as drawBackground so the text rect lines up with the painted
        // tag.
        if (x != 0) {
            x = x + leftMargin;
        }
        final RectF rect = new RectF(x, top, x + width, top + height);
        // Centers the font's top-to-bottom box in the rect. For a rect from 0 to 42 with top -30
        // and bottom 8, the baseline is (42 + 0 - 8 + 30) / 2 = 32, so the glyph box spans 2 to
        // 40.
        int baseline = (int) ((rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2);
        //文字向左上各偏移半个dp
        canvas.drawText(text, x + horizontalPadding - density * 0.5f, baseline - density * 0.5f, paintText);
    }

    /**
     * y, the baseline, is the reference for drawBackground because the tag is centered on the
     * font's ascent and descent around it. The returned top then positions the text. save and
     * restore bracket all drawing for the span.
     */
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, start, end, x, top, y, bottom, paint}, this, patchRedirect, false, 90583).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(this.text)) {
            return;
        }
        canvas.save();
        float y2 = drawBackground(canvas, x, y, paint);
        drawText(canvas, x, y2);
        canvas.restore();
    }

    /**
     * Returns width plus both margins. fontMetricsInt is left untouched, so the tag never raises
     * the line's ascent or descent, and its 21dp height can extend past them.
     */
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        return (int) (width + leftMargin + rightMargin);
    }

    /**
     * Leaves the line height as the layout computed it.
     */
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
    }

    private Xfermode createDstOutXfermode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 90581);
        if (result.isSupported) {
            return (Xfermode) result.result;
        }
        // Builds a new mode object on each call.
        return new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    }
}

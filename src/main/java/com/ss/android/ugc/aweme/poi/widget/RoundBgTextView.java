/*
 * Paints a filled rounded rectangle the size of the view behind the normal text. The corner radius
 * is half the height, so the ends are fully rounded.
 */
package com.ss.android.ugc.aweme.poi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 圆角背景TextView
 */
public class RoundBgTextView extends DmtTextView {

    public static ChangeQuickRedirect quickRedirect;
    private Paint backgroundPaint;

    public RoundBgTextView(Context context) {
        this(context, null);
    }

    public RoundBgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(0xFFF2F2F2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[] {canvas}, this, quickRedirect, false, 154498).isSupported) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        if (width > 0 && height > 0) {
            RectF rectF = new RectF(0, 0, width, height);
            // height / 2 is integer division, so a height of 31 gives a radius of 15. A zero width
            // or height draws no background at all.
            float radius = height / 2;
            canvas.drawRoundRect(rectF, radius, radius, backgroundPaint);
        }
        // The background is drawn first so the text from super.onDraw lands on top of it.
        super.onDraw(canvas);
    }
}

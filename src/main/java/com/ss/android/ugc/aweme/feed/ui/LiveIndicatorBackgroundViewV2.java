/*
 * Draws a rounded capsule with a thin gradient border. onDraw fills the view with a vertical
 * gradient, then paints the 0.7dp-inset interior in a solid color using SRC mode, so the interior
 * replaces the gradient rather than blending with it. Every constructor calls initPaint, which
 * builds the paint and shader that each draw reuses.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LiveIndicatorBackgroundViewV2 extends View {
    /**
     * Both rectangles are static, so every instance shares them and rewrites them on each draw.
     * The starting sizes are overwritten before use.
     */
    private static RectF innerRect = new RectF(0.0f, 0.0f, 25.0f, 25.0f);
    private static RectF outerRect = new RectF(0.0f, 0.0f, 26.0f, 26.0f);
    public static ChangeQuickRedirect patchRedirect;
    private static Xfermode srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
    private Paint paint;
    private Shader gradientShader;

    public LiveIndicatorBackgroundViewV2(Context context) {
        super(context);
        initPaint();
    }

    public LiveIndicatorBackgroundViewV2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaint();
    }

    public LiveIndicatorBackgroundViewV2(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initPaint();
    }

    private void initPaint() {
        // If the patch redirect reports the call as supported, setup is skipped and paint and
        // gradientShader stay null.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 104779).isSupported) {
            return;
        }
        this.paint = new Paint();
        this.paint.setDither(true);
        this.paint.setAntiAlias(true);
        // The gradient runs from top to bottom over 118dp, which is 236px at density 2. CLAMP
        // extends the end color below that span.
        this.gradientShader = new LinearGradient(0.0f, 0.0f, 0.0f, UIUtils.dip2Px(getContext(), 118.0f), getResources().getColor(2131624004), getResources().getColor(2131625384), Shader.TileMode.CLAMP);
        // The hardware layer gives the SRC fill an offscreen buffer, so the inner fill replaces
        // pixels within this view's layer only.
        setLayerType(View.LAYER_TYPE_HARDWARE, this.paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 104780).isSupported) {
            super.onDraw(canvas);
            // Fill the whole view with the gradient, then overwrite the inset interior
            // with the solid color so only a thin gradient border remains.
            outerRect.bottom = (float) getHeight();
            // Only right and bottom are reset here, while left and top stay at 0, so the gradient
            // covers the whole view.
            outerRect.right = (float) getWidth();
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setShader(this.gradientShader);
            float dip2Px = UIUtils.dip2Px(getContext(), 26.0f);
            float dip2Px2 = UIUtils.dip2Px(getContext(), 26.0f);
            canvas.drawRoundRect(outerRect, dip2Px, dip2Px, this.paint);
            // The shader is cleared so that setColor takes effect for the inner fill.
            this.paint.setShader(null);
            this.paint.setColor(getResources().getColor(2131625384));
            this.paint.setXfermode(srcXfermode);
            // Insetting each edge by 0.7dp leaves a ring 0.7dp wide. At density 2, a view 100px
            // wide gets an inner rect from 1.4 to 98.6.
            innerRect.bottom = ((float) getHeight()) - UIUtils.dip2Px(getContext(), 0.7f);
            innerRect.right = ((float) getWidth()) - UIUtils.dip2Px(getContext(), 0.7f);
            innerRect.left = UIUtils.dip2Px(getContext(), 0.7f);
            innerRect.top = UIUtils.dip2Px(getContext(), 0.7f);
            canvas.drawRoundRect(innerRect, dip2Px2, dip2Px2, this.paint);
        }
    }
}

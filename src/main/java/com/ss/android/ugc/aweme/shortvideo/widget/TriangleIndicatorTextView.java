/*
 * Draws a small pointer under a text label. The pointer is a rounded square turned 45 degrees into
 * a diamond and clipped so only its lower half shows below the label's measured height.
 * setIndicatorOffset sets the x at which the pointer's tip sits and asks for a redraw.
 */
package com.ss.android.ugc.aweme.shortvideo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.R;

public class TriangleIndicatorTextView extends DmtTextView {
    public static ChangeQuickRedirect patchRedirect;

    Paint paint;
    RectF rectF;

    float cornerRadius;
    float indicatorSize;
    float indicatorOffset;

    public TriangleIndicatorTextView(Context context) {
        this(context, null);
    }

    public TriangleIndicatorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        cornerRadius = 2 * density;
        indicatorSize = 12 * density;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // the pointer has the colour of the label's background
        paint.setColor(ContextCompat.getColor(context, R.color.permission_text));
        rectF = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 183637).isSupported) {
            return;
        }
        super.onDraw(canvas);

        final int height = getMeasuredHeight();
        final int width = getMeasuredWidth();

        canvas.save();
        // The clip covers one view height below the bottom edge, so the upper half of the diamond,
        // which would overlap the label, is not drawn.
        canvas.clipRect(0, height, width, height * 2);
        // The diamond's middle sits cornerRadius above the bottom edge, so its rounded side
        // corners stay hidden. At density 2, a 24 px square has a half diagonal of about 17 px, so
        // about 13 px of the tip hangs below the edge.
        canvas.translate(indicatorOffset, height - cornerRadius);
        canvas.rotate(-45);

        // Left and top stay 0 from construction, so the square spans from the translated origin to
        // indicatorSize.
        rectF.right = rectF.bottom = indicatorSize;
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        // Restoring undoes the clip, translation and rotation so they do not affect any drawing
        // after this method.
        canvas.restore();
    }

    public void setIndicatorOffset(float indicatorOffset) {
        if (PatchProxy.proxy(new Object[]{indicatorOffset}, this, patchRedirect, false, 183636).isSupported) {
            return;
        }

        // the indicator is a square rotated by 45 degrees, so its half diagonal is size / sqrt(2)
        this.indicatorOffset = indicatorOffset - indicatorSize / 1.41421f;
        invalidate();
    }
}

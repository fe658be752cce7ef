/*
 * Draws a circular progress ring behind a text view's percentage label. The constructor fixes the
 * two colours and a 3 dp stroke. setProgress stores a value from 0 to 100 and shows it as text
 * such as "42%". onDraw then paints a full background circle and, over it, an arc that starts at
 * the top and whose sweep is in proportion to that value.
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

public class ProgressView extends DmtTextView {
    public static ChangeQuickRedirect patchRedirect;

    private int backgroundColor;
    private int progressColor;
    private int strokeWidth;
    private int progress;

    private Paint paint;

    private RectF arcBounds;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundColor = ContextCompat.getColor(context, R.color.permission_divider);
        progressColor = ContextCompat.getColor(context, R.color.permission_accent);
        // This is 3 dp in pixels, rounded: at density 2.75 it gives 8.25, stored as 8.
        strokeWidth = Math.round(3 * context.getResources().getDisplayMetrics().density);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcBounds = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 183398).isSupported) {
            return;
        }
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        int centerY = height / 2;
        // Half the stroke is inset so the outer edge of the stroke stays inside the view; with an
        // 8 px stroke the circle's radius shrinks by 4.
        int space = strokeWidth / 2;
        int radius = Math.min(centerX, centerY);

        paint.setColor(backgroundColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, radius - space, paint);

        paint.setColor(progressColor);
        final int rectLeft = 0;
        final int rectTop = 0;
        final int startAngle = 270;
        arcBounds.set(rectLeft + space, rectTop + space, width - space, height - space);
        // 270 degrees is the top of the oval. The sweep uses integer division: progress 37 gives
        // 360 * 37 / 100 = 133 degrees, and 100 gives a full 360.
        canvas.drawArc(arcBounds, startAngle, 360 * progress / 100, false, paint);
    }

    public void setProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{progress}, this, patchRedirect, false, 183397).isSupported) {
            return;
        }
        // Values outside 0..100 and repeats are ignored; a new view already holds 0, so
        // setProgress(0) leaves the text as it was.
        if (progress < 0 || progress > 100 || this.progress == progress) {
            return;
        }
        this.progress = progress;
        setText(this.progress + "%");
    }
}

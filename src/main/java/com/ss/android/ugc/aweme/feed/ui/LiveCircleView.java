/*
 * Draws one stroked circle centred in the view and sized to its shorter side.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The ring drawn around the avatar of a user who is live now. */
public class LiveCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LiveCircleView(Context context) {
        this(context, null);
    }

    public LiveCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FE2C55"));
        // Stroke width is in pixels, so 2 is scaled by density: on a density-3 screen the ring is
        // 6 px wide.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke falls outside the path, so the stroke width comes off the diameter to
        // keep the ring inside: a 100 by 80 view with a 6 px stroke gives (80 - 6) / 2 = 37.
        float radius = (Math.min(getWidth(), getHeight()) - paint.getStrokeWidth()) / 2;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}

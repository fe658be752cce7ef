/*
 * Draws an X as two diagonal strokes across the view's padded content box. The constructor reads a
 * color and a stroke width from styled attributes, builds a rounded, anti-aliased stroke Paint
 * from them, and creates the Path that onDraw clears and refills on every draw. Each method checks
 * the PatchProxy hook first and skips its body when that reports isSupported.
 */
package com.ss.android.ugc.aweme.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.utils.UnitUtils;

public class CloseView extends View {
    public static ChangeQuickRedirect quickRedirect;
    private Paint paint;
    private Path path;
    private int color;
    private int strokeWidth;
    private int viewWidth;
    private int viewHeight;
    private int leftPadding;
    private int rightPadding;
    private int topPadding;
    private int bottomPadding;

    public CloseView(Context context) {
        this(context, null);
    }

    public CloseView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CloseView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.proxy(new Object[]{attributeSet}, this, quickRedirect, false, 78106).isSupported) {
            return;
        }
        // Index 0 of the returned array is read as the color and index 1 as the stroke width,
        // following the order of the attribute id array. The defaults are opaque black and 1 dp,
        // and the array is recycled once both values are read.
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, new int[]{2130772909, 2130772913});
        this.color = obtainStyledAttributes.getColor(0, -16777216);
        this.strokeWidth = obtainStyledAttributes.getDimensionPixelSize(1, UnitUtils.dp2px(1.0d));
        obtainStyledAttributes.recycle();
        // The paint is built only after color and strokeWidth are read, because it takes their
        // values at this point.
        initPaint();
        initPath();
    }

    private void initPaint() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 78107).isSupported) {
            return;
        }
        this.paint = new Paint();
        this.paint.setColor(this.color);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setAntiAlias(true);
        // STROKE style draws the path as lines rather than filling it, and ROUND caps give the X
        // rounded ends.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void initPath() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 78105).isSupported) {
            return;
        }
        this.path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, quickRedirect, false, 78108).isSupported) {
            return;
        }
        this.path.reset();
        // Width and height are re-read while either cached value is zero and kept after that, but
        // padding is re-read on every draw.
        if (this.viewWidth == 0 || this.viewHeight == 0) {
            this.viewWidth = getWidth();
            this.viewHeight = getHeight();
        }
        this.leftPadding = getPaddingLeft();
        this.rightPadding = getPaddingRight();
        this.topPadding = getPaddingTop();
        this.bottomPadding = getPaddingBottom();
        // For example, a 48x48 view with 12 px padding on every side draws one line from (12,12)
        // to (36,36) and another from (12,36) to (36,12).
        this.path.moveTo(this.leftPadding, this.topPadding);
        this.path.lineTo(this.viewWidth - this.rightPadding, this.viewHeight - this.bottomPadding);
        this.path.moveTo(this.leftPadding, this.viewHeight - this.bottomPadding);
        this.path.lineTo(this.viewWidth - this.rightPadding, this.topPadding);
        canvas.save();
        canvas.drawPath(this.path, this.paint);
        canvas.restore();
    }
}

/*
 * Fades the edges of its children to transparent. Each child is drawn into an offscreen layer, and
 * then strips edgeSize deep are painted with a gradient paint in DST_OUT mode. That paint erases
 * the layer fully at the outer edge and not at all at the inner side of the strip. The constructor
 * reads mode and edgeSize from two styled attributes, onSizeChanged rebuilds the gradient and
 * caches the size, and drawChild uses both.
 */
package com.ss.android.ugc.aweme.discover.hotspot.slide;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.utils.UnitUtils;

public class EdgeTransparentView extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Mode bits, as drawChild applies them: 1 (baseFlag) fades the top edge, 2 (topFlag) the
     * bottom, 4 the left and 8 the right; mode 0 fades all four.
     */
    private int baseFlag = 1;

    private Paint paint;
    private int mode;
    private int topFlag = baseFlag << 1;
    private int leftFlag = baseFlag << 2;
    private int rightFlag = baseFlag << 3;
    private float edgeSize;
    private int viewWidth;
    private int viewHeight;
    /**
     * -1 is opaque white and 0 is fully transparent, so with DST_OUT the erase is total where the
     * gradient starts and nil where it ends; only the alpha matters here.
     */
    private int[] gradientColors = new int[]{-1, 0};
    private float[] gradientPositions = new float[]{0f, 1f};


    public EdgeTransparentView(Context context) {
        this(context, null);
    }

    public EdgeTransparentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EdgeTransparentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (PatchProxy.proxy(new Object[]{context, attrs}, this, patchRedirect, false, 85633).isSupported) {
            return;
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        // Index 0 of the returned array holds the mode (default 0, all edges) and index 1 holds
        // the edge depth (default 20dp).
        TypedArray arr = context.obtainStyledAttributes(attrs, new int[]{2130772556, 2130772557});
        mode = arr.getInt(0, 0);
        edgeSize = arr.getDimension(1, UnitUtils.dp2px(20.0));
        arr.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 85629).isSupported) {
            return;
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{canvas, child, drawingTime}, this, patchRedirect, false, 85634);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The offscreen layer confines DST_OUT to this child's pixels; drawing straight onto the
        // canvas would also erase whatever lies beneath the view. The layer covers the whole view
        // and is composited at the final restoreToCount.
        int layoutId = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        boolean rlt = super.drawChild(canvas, child, drawingTime);
        if (mode == 0 || (mode & baseFlag) != 0) {
            // The gradient runs from y 0 to edgeSize, so this strip is fully erased at the top
            // line and untouched at edgeSize.
            canvas.drawRect(0, 0, viewWidth, edgeSize, paint);
        }
        if (mode == 0 || (mode & topFlag) != 0) {
            // 旋转180度，绘制下边
            int upLayer = canvas.save();
            canvas.rotate(180, (float) viewWidth / 2, (float) viewHeight / 2);
            canvas.drawRect(0, 0, viewWidth, edgeSize, paint);
            canvas.restoreToCount(upLayer);
        }
        // A quarter turn about the center leaves the rotated top line (h-w)/2 away from the view's
        // side. Translating by that offset, and widening the rect by it at both ends, makes the
        // strip hug the side and span the full height. Example: width 100 and height 300 give
        // translateY 100 and a rect from x -100 to 200, 300 long, which lands on the whole left or
        // right column.
        float translateY = (viewHeight - viewWidth) / 2f;
        if (mode == 0 || (mode & leftFlag) != 0) {
            // 左边逆时针旋转90度
            int leftLayer = canvas.save();
            canvas.rotate(270f, (float) viewWidth / 2, (float) viewHeight / 2);
            canvas.translate(0f, translateY);
            canvas.drawRect(-translateY, 0, viewWidth + translateY, edgeSize, paint);
            canvas.restoreToCount(leftLayer);
        }
        if (mode == 0 || (mode & rightFlag) != 0) {
            // 右边顺时针旋转90度
            int rightLayer = canvas.save();
            canvas.rotate(90f, (float) viewWidth / 2, (float) viewHeight / 2);
            canvas.translate(0f, translateY);
            canvas.drawRect(-translateY, 0, viewWidth + translateY, edgeSize, paint);
            canvas.restoreToCount(rightLayer);
        }
        canvas.restoreToCount(layoutId);
        return rlt;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 85632).isSupported) {
            return;
        }
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{w, h, oldw, oldh}, this, patchRedirect, false, 85631).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader depends only on edgeSize, which is fixed after construction. viewWidth and
        // viewHeight are cached for the strips in drawChild and stay 0 until the first size
        // change, so no strip has any width before then.
        refreshGradientShader();
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    private void refreshGradientShader() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 85630).isSupported) {
            return;
        }
        // Vertical gradient in the paint's local space, going from full alpha at y 0 to none at
        // edgeSize and clamped beyond. The rotations in drawChild reuse it for every edge.
        Shader shader = new LinearGradient(0, 0, 0, edgeSize, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

}

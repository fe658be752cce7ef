/*
 * Fades the children of a frame layout to transparent along chosen edges. setEdgeParams sets the
 * edges as a bit mask and the fade length in pixels. onSizeChanged builds the gradient shader and
 * records the view size. drawChild draws each child into an offscreen layer, then erases a
 * gradient band along each chosen edge. Every side reuses the same top-edge rectangle by rotating
 * the canvas about the view's centre.
 */
package com.bytedance.android.live.broadcast.widget;

import android.content.Context;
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

public class EdgeTransparentView extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;
    private int edgeBottom;
    /**
     * Bit mask of the edges to fade, tested against edgeTop, edgeBottom, edgeLeft and edgeRight;
     * zero fades nothing.
     */
    private int edgeFlags;
    private int edgeLeft;
    private int edgeRight;
    /**
     * Fade length in pixels, measured inward from each chosen edge.
     */
    private float edgeSize;
    private int edgeTop;
    private Paint edgePaint;
    private int[] gradientColors;
    private float[] gradientPositions;
    private int viewHeight;
    private int viewWidth;

    public EdgeTransparentView(Context context) {
        this(context, null);
    }

    public EdgeTransparentView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public EdgeTransparentView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Edge bits are top 1, bottom 2, left 4 and right 8, so setEdgeParams(1 | 4, 40f) fades
        // the top and left 40 pixels.
        this.edgeTop = 1;
        this.edgeBottom = this.edgeTop << 1;
        this.edgeLeft = this.edgeTop << 2;
        this.edgeRight = this.edgeTop << 3;
        // The gradient runs from opaque (-1, all bits set) at the edge to fully transparent at
        // edgeSize. With DST_OUT, the opaque end erases the child completely and the transparent
        // end leaves it untouched.
        this.gradientColors = new int[]{-1, 0};
        this.gradientPositions = new float[]{0.0f, 1.0f};
        if (!PatchProxy.proxy(new Object[]{context, attributeSet}, this, patchRedirect, false, 4363).isSupported) {
            this.edgePaint = new Paint(1);
            this.edgePaint.setStyle(Paint.Style.FILL);
            // DST_OUT keeps the destination only where the paint's alpha is low, so drawing with
            // this paint removes pixels already drawn instead of adding colour.
            this.edgePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        }
    }

    public final void setEdgeParams(int flags, float size) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(flags), Float.valueOf(size)}, this, patchRedirect, false, 4360).isSupported) {
            this.edgeFlags = flags;
            this.edgeSize = size;
            // invalidate forces a redraw so the new flags take effect. The shader is rebuilt only
            // in onSizeChanged, so its length follows the edgeSize that was set before the last
            // size change.
            invalidate();
        }
    }

    @Override
    public boolean drawChild(Canvas canvas, View view, long drawingTime) {
        // When the PatchProxy result is supported, its boolean is returned and none of the drawing
        // below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{canvas, view, new Long(drawingTime)}, this, patchRedirect, false, 4364);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // An offscreen layer over the whole view makes the DST_OUT erase below remove only this
        // child's pixels and not what lies behind the layout. Restoring it at the end composites
        // the result.
        int saveLayer = canvas.saveLayer(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), null, 31);
        boolean drawChild = super.drawChild(canvas, view, drawingTime);
        if ((this.edgeFlags & this.edgeTop) != 0) {
            canvas.drawRect(0.0f, 0.0f, (float) this.viewWidth, this.edgeSize, this.edgePaint);
        }
        if ((this.edgeFlags & this.edgeBottom) != 0) {
            int save = canvas.save();
            float width = (float) this.viewWidth;
            // Rotating 180 degrees about the centre maps the top band to the bottom, with the
            // opaque end of the gradient at the bottom edge.
            canvas.rotate(180.0f, width / 2.0f, ((float) this.viewHeight) / 2.0f);
            canvas.drawRect(0.0f, 0.0f, width, this.edgeSize, this.edgePaint);
            canvas.restoreToCount(save);
        }
        // Offset that centers the rotated side edges on the view
        float sideOffset = ((float) (this.viewHeight - this.viewWidth)) / 2.0f;
        if ((this.edgeFlags & this.edgeLeft) != 0) {
            int save = canvas.save();
            // Example with width 100 and height 200: sideOffset is 50. The rect spans x -50 to
            // 150, and after the translate y 50 to 50 + edgeSize. Rotating 270 degrees about (50,
            // 100) lands it on x 0 to edgeSize over the full height 0 to 200.
            canvas.rotate(270.0f, ((float) this.viewWidth) / 2.0f, ((float) this.viewHeight) / 2.0f);
            canvas.translate(0.0f, sideOffset);
            canvas.drawRect(0.0f - sideOffset, 0.0f, ((float) this.viewWidth) + sideOffset, this.edgeSize, this.edgePaint);
            canvas.restoreToCount(save);
        }
        if ((this.edgeFlags & this.edgeRight) != 0) {
            int save = canvas.save();
            // Same as the left edge but rotated 90 degrees, which lands the band on the right side
            // with the opaque end at x = width.
            canvas.rotate(90.0f, ((float) this.viewWidth) / 2.0f, ((float) this.viewHeight) / 2.0f);
            canvas.translate(0.0f, sideOffset);
            canvas.drawRect(0.0f - sideOffset, 0.0f, ((float) this.viewWidth) + sideOffset, this.edgeSize, this.edgePaint);
            canvas.restoreToCount(save);
        }
        canvas.restoreToCount(saveLayer);
        return drawChild;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw), Integer.valueOf(oldh)}, this, patchRedirect, false, 4362).isSupported) {
            super.onSizeChanged(w, h, oldw, oldh);
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4361).isSupported) {
                // The gradient is vertical from y 0 to edgeSize, and CLAMP holds the end colours
                // beyond that range. Past edgeSize the paint is transparent and erases nothing.
                LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, this.edgeSize, this.gradientColors, this.gradientPositions, Shader.TileMode.CLAMP);
                this.edgePaint.setShader(linearGradient);
            }
            // viewWidth and viewHeight stay 0 until the first size change, so any drawChild before
            // then draws empty bands.
            this.viewWidth = getWidth();
            this.viewHeight = getHeight();
        }
    }
}

/*
 * Caps the width offered to a LinearLayout at a value set from outside, and leaves the height spec
 * untouched. The cap is applied only while measuring, by shrinking the incoming spec before
 * LinearLayout measures its children.
 */
package com.bytedance.android.livesdk.chatroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MaxWidthLinearLayout extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The default of 0, like any value of 0 or below, turns the cap off.
     */
    private int maxWidth;

    public MaxWidthLinearLayout(Context context) {
        super(context);
    }

    public MaxWidthLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxWidthLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (PatchProxy.proxy(new Object[] {widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 23152).isSupported) {
            return;
        }
        int targetWidthMeasureSpec = widthMeasureSpec;

        if (maxWidth > 0) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            if (widthSize > maxWidth) {
                // The mode is kept and only the size is cut. For example, AT_MOST 1080 with
                // maxWidth 600 becomes AT_MOST 600, and EXACTLY 1080 becomes EXACTLY 600.
                targetWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, widthMode);
            }
        }

        super.onMeasure(targetWidthMeasureSpec, heightMeasureSpec);
    }

    /**
     * No new layout is requested here, so the new cap only takes effect on the next measure pass.
     */
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }
}

/*
 * Caps the width offered to a FrameLayout, the same way as MaxWidthLinearLayout. Here the cap
 * starts from the screen width minus a fixed margin. Every constructor computes that default, and
 * setMaxWidth can replace it later. onMeasure shrinks only the size part of the width spec when it
 * exceeds the cap.
 */
package com.bytedance.android.livesdk.chatroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MaxWidthSupportLayout extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The value is in pixels. If the screen is narrower than the margin, the result is 0 or below,
     * and the cap is disabled.
     */
    private int maxWidth;
    /**
     * This is static and not final, so a change here affects every instance built afterwards.
     */
    private static int marginDp = 49;

    public MaxWidthSupportLayout(@NonNull Context context) {
        super(context);
        // Example: a 1080px screen at density 3 gives 49dp = 147px, so maxWidth is 933. The cast
        // truncates any fractional pixel.
        maxWidth = UIUtils.getScreenWidth(getContext()) - (int) UIUtils.dip2Px(context, marginDp);
    }

    public MaxWidthSupportLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        maxWidth = UIUtils.getScreenWidth(getContext()) - (int) UIUtils.dip2Px(context, marginDp);
    }

    public MaxWidthSupportLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxWidth = UIUtils.getScreenWidth(getContext()) - (int) UIUtils.dip2Px(context, marginDp);
    }

    public MaxWidthSupportLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        maxWidth = UIUtils.getScreenWidth(getContext()) - (int) UIUtils.dip2Px(context, marginDp);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (PatchProxy.proxy(new Object[] {widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 23153).isSupported) {
            return;
        }
        int targetWidthMeasureSpec = widthMeasureSpec;

        if (maxWidth > 0) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            if (widthSize > maxWidth) {
                // The spec mode is preserved. An incoming AT_MOST 1080 with a cap of 933 becomes
                // AT_MOST 933.
                targetWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, widthMode);
            }
        }

        super.onMeasure(targetWidthMeasureSpec, heightMeasureSpec);
    }

    /**
     * This overrides the screen-based default set in the constructor. It does not request a
     * relayout.
     */
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }
}

/*
 * Horizontal LinearLayout that shrinks its single ellipsizing TextView so the row fits an exact
 * width. onMeasure first measures each visible child at full width and sums the widths plus
 * margins. If the sum exceeds the available width, it caps the TextView's max width by the
 * overflow before LinearLayout does the real measure. It does nothing when a child has weight,
 * when a second ellipsizing TextView appears, or when there is none.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 水平方向时限制唯一省略的 TextView 宽度的 LinearLayout
 */
public class EllipsizeLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EllipsizeLayout(Context context) {
        this(context, null);
    }

    public EllipsizeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipsizeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 180501).isSupported) {
            return;
        }
        // 只在水平且宽度确定的情况
        if (getOrientation() == HORIZONTAL && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int childCount = getChildCount();
            TextView textView = null;
            int totalWidthSoFar = 0;
            boolean hasWeightedChild = false;
            // The loop stops once hasWeightedChild is set, which also marks a second ellipsizing
            // TextView; totalWidthSoFar is then partial, but no shrinking follows.
            for (int index = 0; index < childCount && !hasWeightedChild; index++) {
                View child = getChildAt(index);
                if (child == null || child.getVisibility() == View.GONE) {
                    continue;
                }
                if (child instanceof TextView && ((TextView) child).getEllipsize() != null) {
                    if (textView == null) {
                        textView = (TextView) child;
                        // Clears any cap from an earlier pass so the measurement below gives the
                        // text's natural width.
                        textView.setMaxWidth(Integer.MAX_VALUE);
                    } else {
                        hasWeightedChild = true;
                    }
                }
                // The cast relies on the LinearLayout.LayoutParams that a LinearLayout generates
                // for its children.
                LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
                if (layoutParams.weight > 0) {
                    hasWeightedChild = true;
                }
                // Measured with zero used width, so each child sees the full width rather than
                // what remains.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                totalWidthSoFar += child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            }
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            // 没有省略的 TextView 或总宽度为 0 时不处理
            if (textView == null || totalWidthSoFar == 0) {
                hasWeightedChild = true;
            }
            // 在宽度确定以及没有 weight 的情况下，收缩省略的 TextView
            if (!hasWeightedChild && totalWidthSoFar > widthSize) {
                // Shrinks by the overflow; e.g. width 300, total 360 and text width 200 give a cap
                // of 140. The cap is clamped at 0 if the overflow exceeds the text width.
                int targetWidth = textView.getMeasuredWidth() - (totalWidthSoFar - widthSize);
                textView.setMaxWidth(targetWidth >= 0 ? targetWidth : 0);
            }
        }
        // Runs in every case, so the final layout uses the cap just set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

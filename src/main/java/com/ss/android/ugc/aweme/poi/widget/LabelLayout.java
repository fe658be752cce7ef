/*
 * Lays children out in one row. After the normal LinearLayout measure, it hides the first child
 * whose running width overflows the row, together with every child after it. Widths include left
 * and right margins, GONE children are skipped in the sum, and the first child is never hidden.
 * Children hidden here are never made visible again by this class, so code that rebinds the labels
 * has to reset their visibility itself.
 */
package com.ss.android.ugc.aweme.poi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 横向排列的标签布局，放不下的子View及其后的子View全部隐藏
 */
public class LabelLayout extends LinearLayout {

    public static ChangeQuickRedirect quickRedirect;

    public LabelLayout(Context context) {
        this(context, null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[] {widthMeasureSpec, heightMeasureSpec}, this, quickRedirect, false, 154446)
                .isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        // A lone child is left as measured. With two or more, the available width is the one just
        // produced by super.onMeasure.
        if (childCount > 1) {
            int allowCouldWith = getMeasuredWidth();
            View firstView = getChildAt(0);
            // If the first child is GONE, the whole overflow check is skipped, even when later
            // children would not fit.
            if (firstView.getVisibility() == GONE) {
                return;
            }
            measureChild(firstView, widthMeasureSpec, heightMeasureSpec);
            // The cast needs children to carry MarginLayoutParams, which LinearLayout.LayoutParams
            // extends.
            MarginLayoutParams firstViewParams = (MarginLayoutParams) firstView.getLayoutParams();
            int usedWidth = firstViewParams.leftMargin + firstView.getMeasuredWidth() + firstViewParams.rightMargin;
            for (int i = 1; i < childCount; ++i) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    measureChild(child, widthMeasureSpec, heightMeasureSpec);
                    MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
                    usedWidth += marginLayoutParams.leftMargin + child.getMeasuredWidth() + marginLayoutParams.rightMargin;
                    // Example: in a row 300 wide, a first child of 100 plus a second of 120 gives
                    // 220. A third of 100 makes 320 > 300, so the third and all later children
                    // become GONE.
                    if (usedWidth > allowCouldWith) {
                        child.setVisibility(GONE);
                        for (int j = i + 1; j < childCount; ++j) {
                            getChildAt(j).setVisibility(GONE);
                        }
                        break;
                    }
                }
            }
        }
    }
}

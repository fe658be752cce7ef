/*
 * A horizontal LinearLayout that lets super.onMeasure size everything first, so that
 * getMeasuredWidth is set. It then re-measures its visible children, adding up their widths plus
 * horizontal margins. When that sum exceeds its own width, it shrinks only the first child, and
 * the other children keep their sizes.
 */
package com.ss.android.ugc.aweme.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoContractLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AutoContractLinearLayout(Context context) {
        this(context, null);
    }

    public AutoContractLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    public AutoContractLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Orientation is forced to horizontal after super has read the attributes, because the
        // overflow check adds the children's widths side by side.
        setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, 164561).isSupported) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int childCount = getChildCount();
            if (childCount > 1) {
                int measuredWidth = getMeasuredWidth();
                // A zero width leaves nothing to fit into, so the children keep the sizes super
                // gave them.
                if (measuredWidth != 0) {
                    int totalWidth = 0;
                    for (int childIndex = 0; childIndex < childCount; childIndex++) {
                        View childAt = getChildAt(childIndex);
                        if (childAt.getVisibility() == View.VISIBLE) {
                            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
                            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) childAt.getLayoutParams();
                            totalWidth += childAt.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                        }
                    }
                    // Shrink the first child so that all visible children fit into the measured width.
                    if (totalWidth > measuredWidth) {
                        View childAt2 = getChildAt(0);
                        // Integer.MIN_VALUE is MeasureSpec.AT_MOST. For example, a width of 300
                        // with a first child of 200 and a second of 150, no margins, gives a total
                        // of 350. The first child may then take at most 300 - (350 - 200) = 150.
                        // If the other children alone exceed 300, the limit clamps to 0.
                        childAt2.measure(MeasureSpec.makeMeasureSpec(Math.max(measuredWidth - (totalWidth - childAt2.getMeasuredWidth()), 0), Integer.MIN_VALUE), getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), childAt2.getLayoutParams().height));
                    }
                }
            }
        }
    }
}

/*
 * Measures a horizontal row of labels. When their total width overflows the row, it hides children
 * one at a time in a caller-given order until the rest fit. Without a sequence from
 * setChildsToHideInSequence, onMeasure acts as a plain LinearLayout. If exactly one child is left
 * visible and it is a TextView, it is limited to one line ending in an ellipsis. The row is then
 * measured again so its size reflects these changes.
 */
package com.ss.android.ugc.aweme.poi.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * POI标签集合
 */
public class PoiLabelsLayout extends LinearLayout {

    public static ChangeQuickRedirect quickRedirect;

    /**
     * Child indexes in the order they are dropped on overflow. Each must be a valid child
     * position, because getChildAt returns null for any other.
     */
    private int[] childHideSequence;
    /**
     * Width of each visible child, including horizontal margins, keyed by child index. It is
     * cleared and rebuilt on every pass that gets past the early returns.
     */
    private SparseIntArray childWidths = new SparseIntArray();

    public PoiLabelsLayout(Context context) {
        super(context);
    }

    public PoiLabelsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PoiLabelsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[] {widthMeasureSpec, heightMeasureSpec}, this, quickRedirect, false, 154471)
                .isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (childHideSequence == null || childHideSequence.length == 0) {
            return;
        }

        int childCount = getChildCount();

        if (childCount <= 1) {
            return;
        }

        int couldMaxWith = getMeasuredWidth();
        // A measured width of zero skips the check, so labels are never hidden against a row that
        // has no width.
        if (couldMaxWith == 0) {
            return;
        }

        childWidths.clear();

        int totalWidth = 0;
        int maxChildHeight = 0;
        // Counts the children still visible: GONE ones are subtracted in this loop and newly
        // hidden ones below, to find the single-survivor case.
        int availableChildCount = childCount;
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                --availableChildCount;
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            maxChildHeight = Math.max(maxChildHeight, childHeight);
            totalWidth += childWidth;
            childWidths.put(i, childWidth);
        }
        if (totalWidth > couldMaxWith) {
            int currentWidth = totalWidth;
            for (int i = 0; i < childHideSequence.length; ++i) {
                int child = childHideSequence[i];
                // Children already GONE, including repeats in the sequence, are skipped without
                // changing the width. Example: in a row 300 wide, widths 150, 120 and 90 total
                // 360. Sequence {2, 1} hides child 2, which leaves 270 ≤ 300, so child 1 stays. If
                // the sequence runs out first, the row stays too wide.
                if (getChildAt(child).getVisibility() != GONE) {
                    currentWidth -= childWidths.get(child);
                    getChildAt(child).setVisibility(View.GONE);
                    --availableChildCount;
                    if (currentWidth <= couldMaxWith) {
                        break;
                    }
                }
            }
        }
        if (availableChildCount == 1) {
            for (int i = 0; i < childCount; ++i) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    if (child instanceof TextView) {
                        TextView tv = (TextView) child;
                        tv.setMaxLines(1);
                        tv.setEllipsize(TextUtils.TruncateAt.END);
                    }
                    break;
                }
            }
        }
        // The second measure lets the reported size account for the hidden labels and the
        // single-line change.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setChildsToHideInSequence(int... childHideSequence) {
        this.childHideSequence = childHideSequence;
    }
}

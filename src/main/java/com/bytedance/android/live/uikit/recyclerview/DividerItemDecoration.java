/*
 * Reserves space for a divider drawable beside each RecyclerView item and paints it there, with an
 * optional divider before adapter position 0 and optional skipping of the last attached child.
 * getItemOffsets sizes the gap, and onDraw fills it through drawVertical or drawHorizontal. Both
 * paths read the same mDivider, mOrientation and flags, so mDivider must be non-null before
 * layout. An mOrientation of 1 stacks rows with dividers below them. Any other value lays out
 * columns with dividers to the right. Each method first checks the patch redirect and returns
 * early if a patch handles the call.
 */
package com.bytedance.android.live.uikit.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import androidx.recyclerview.widget.RecyclerView.State;

import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DividerItemDecoration extends ItemDecoration {
    public static ChangeQuickRedirect patchRedirect = null;
    private static final int[] ATTRS = {16843284};
    /**
     * When false, the last attached child gets no divider drawn, but its offset is still reserved.
     */
    private boolean drawBottomDivider;
    /**
     * When true, the item at adapter position 0 gets extra top space and a divider before it.
     */
    private boolean drawTopDivider;
    /**
     * In dp. It is added only to the top of adapter position 0, and only when mOrientation is 1.
     */
    public int headerOffset;
    protected Drawable mDivider;
    private int mOrientation;

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, State state) {
        int topOffset;
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        int headerOffsetPixels = 0;
        if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, 15443).isSupported) {
            return;
        }
        // For a view with no adapter position this is -1, so none of the position-0 cases apply.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (this.drawTopDivider && childAdapterPosition == 0) {
            // With a 2 px divider, the top offset becomes 2.
            topOffset = this.mDivider.getIntrinsicHeight() + 0;
        } else {
            topOffset = 0;
        }
        if (this.mOrientation == 1) {
            if (childAdapterPosition == 0) {
                // Converted with the list's context. With drawTopDivider set and a 2 px divider,
                // position 0 gets top = 2 + this value and bottom = 2.
                headerOffsetPixels = (int) UIUtils.dip2Px(recyclerView.getContext(), (float) this.headerOffset);
            }
            // Every row reserves the divider height below itself.
            rect.set(0, topOffset + headerOffsetPixels, 0, this.mDivider.getIntrinsicHeight());
            return;
        }
        // Columns reserve the divider's intrinsic width on the right, and headerOffset is not
        // used.
        rect.set(0, topOffset, this.mDivider.getIntrinsicWidth(), 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, State state) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.proxy(new Object[]{canvas, recyclerView, state}, this, changeQuickRedirect, false, 15441).isSupported) {
            return;
        }
        if (this.mOrientation == 1) {
            drawVertical(canvas, recyclerView);
        } else {
            drawHorizontal(canvas, recyclerView);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.proxy(new Object[]{canvas, recyclerView}, this, changeQuickRedirect, false, 15439).isSupported) {
            return;
        }
        // The divider spans the list's width inside its left and right padding.
        int paddingLeft = recyclerView.getPaddingLeft();
        int width = recyclerView.getWidth() - recyclerView.getPaddingRight();
        int childCount = recyclerView.getChildCount();
        int dividedCount = childCount;
        // With zero children and the flag off this becomes -1, so the loop is skipped.
        if (!this.drawBottomDivider) {
            dividedCount = childCount - 1;
        }
        for (int index = 0; index < dividedCount; index++) {
            View childAt = recyclerView.getChildAt(index);
            // The margin is added so the divider sits below the child's margin. For bottom 100,
            // margin 4 and a 2 px divider, the bounds run from 104 to 105.
            int bottom = childAt.getBottom() + ((LayoutParams) childAt.getLayoutParams()).bottomMargin;
            this.mDivider.setBounds(paddingLeft, bottom, width, this.mDivider.getIntrinsicHeight() + bottom - 1);
            this.mDivider.draw(canvas);
        }
        if (this.drawTopDivider) {
            View childAt2 = recyclerView.getChildAt(0);
            // The top divider is drawn only while position 0 is attached as the first child, that
            // is, when the list is at its start.
            if (recyclerView.getChildPosition(childAt2) == 0) {
                int top = childAt2.getTop() - ((LayoutParams) childAt2.getLayoutParams()).topMargin;
                // The divider ends at the first child's top minus its margin. For a top of 10 and
                // a 2 px divider, it spans 9 to 10.
                this.mDivider.setBounds(paddingLeft, (top - this.mDivider.getIntrinsicHeight()) + 1, width, top);
                this.mDivider.draw(canvas);
            }
        }
    }

    private void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.proxy(new Object[]{canvas, recyclerView}, this, changeQuickRedirect, false, 15442).isSupported) {
            return;
        }
        int paddingTop = recyclerView.getPaddingTop();
        // Columns span the list's height inside its top and bottom padding.
        int height = recyclerView.getHeight() - recyclerView.getPaddingBottom();
        int childCount = recyclerView.getChildCount();
        int dividedCount = childCount;
        if (!this.drawBottomDivider) {
            dividedCount = childCount - 1;
        }
        for (int index = 0; index < dividedCount; index++) {
            View childAt = recyclerView.getChildAt(index);
            // Each divider starts at the child's right edge plus its right margin.
            int right = childAt.getRight() + ((LayoutParams) childAt.getLayoutParams()).rightMargin;
            this.mDivider.setBounds(right, paddingTop, this.mDivider.getIntrinsicHeight() + right, height);
            this.mDivider.draw(canvas);
        }
        if (this.drawTopDivider) {
            View childAt2 = recyclerView.getChildAt(0);
            if (recyclerView.getChildPosition(childAt2) == 0) {
                // The leading divider starts at the first child's left edge minus its left margin.
                int left = childAt2.getLeft() - ((LayoutParams) childAt2.getLayoutParams()).leftMargin;
                this.mDivider.setBounds(left, paddingTop, this.mDivider.getIntrinsicHeight() + left, height);
                this.mDivider.draw(canvas);
            }
        }
    }
}

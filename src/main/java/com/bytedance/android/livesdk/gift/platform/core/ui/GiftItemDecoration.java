/*
 * Draws grid dividers for a RecyclerView with a single Drawable. getItemOffsets reserves
 * dividerSize pixels to the right of every item, and below every item that isLastColumn does not
 * flag. onDraw then paints a vertical strip right of each attached child and a horizontal strip
 * beneath it. getSpanCount and isLastColumn decide which items lose the bottom offset, based on
 * the layout manager's type. A null divider still reserves the space but draws nothing.
 */
package com.bytedance.android.livesdk.gift.platform.core.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import androidx.recyclerview.widget.RecyclerView.State;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GiftItemDecoration extends ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Drawable divider;
    private int dividerSize;

    public GiftItemDecoration(Drawable divider, int dividerSize) {
        this.divider = divider;
        this.dividerSize = dividerSize;
    }

    /**
     * Makes two passes over the attached children, first the vertical strips and then the
     * horizontal ones, and each pass has its own PatchProxy check, so either can be skipped alone.
     */
    public void onDraw(Canvas canvas, RecyclerView recyclerView, State state) {
        if (!PatchProxy.proxy(new Object[]{canvas, recyclerView, state}, this, changeQuickRedirect, false, 31523).isSupported) {
            super.onDraw(canvas, recyclerView, state);
            if (!PatchProxy.proxy(new Object[]{canvas, recyclerView}, this, changeQuickRedirect, false, 31522).isSupported) {
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = recyclerView.getChildAt(i);
                    LayoutParams params = (LayoutParams) child.getLayoutParams();
                    int top = child.getTop();
                    int topMargin = params.topMargin;
                    int bottom = child.getBottom();
                    int bottomMargin = params.bottomMargin;
                    // The vertical strip begins at the child's outer right edge, including the
                    // margin, is dividerSize wide, and runs from the top margin edge to the bottom
                    // margin edge.
                    int dividerLeft = child.getRight() + params.rightMargin;
                    int size = this.dividerSize;
                    if (this.divider != null) {
                        this.divider.setBounds(dividerLeft, top - topMargin, dividerLeft + size, bottom + bottomMargin);
                        this.divider.draw(canvas);
                    }
                }
            }
            if (!PatchProxy.proxy(new Object[]{canvas, recyclerView}, this, changeQuickRedirect, false, 31525).isSupported) {
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = recyclerView.getChildAt(i);
                    LayoutParams params = (LayoutParams) child.getLayoutParams();
                    int left = child.getLeft();
                    int leftMargin = params.leftMargin;
                    int right = child.getRight();
                    int rightMargin = params.rightMargin;
                    int width = this.dividerSize;
                    int dividerTop = child.getBottom() + params.bottomMargin;
                    int height = this.dividerSize;
                    if (this.divider != null) {
                        // Extends an extra dividerSize to the right so the strip also fills the
                        // corner under the vertical strip. For example, a child spanning x 0 to
                        // 100 with zero margins and size 4 gets bounds from x 0 to 104, and from
                        // its bottom to bottom plus 4.
                        this.divider.setBounds(left - leftMargin, dividerTop, right + rightMargin + width, dividerTop + height);
                        this.divider.draw(canvas);
                    }
                }
            }
        }
    }

    private int getSpanCount(RecyclerView recyclerView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 31527);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // Any other layout manager gives -1; isLastColumn then matches neither of its branches and
        // returns false.
        return -1;
    }

    public boolean isLastColumn(RecyclerView recyclerView, int position, int spanCount, int itemCount) {
        boolean isLast = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(position), Integer.valueOf(spanCount), Integer.valueOf(itemCount)}, this, changeQuickRedirect, false, 31528);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Finds the first position of the last row. With itemCount 10 and spanCount 4,
            // remainder 2 gives a start of 8; with itemCount 8, remainder 0 keeps itemCount minus
            // spanCount, which is 4.
            int remainder = itemCount % spanCount;
            int lastRowStart = itemCount - spanCount;
            if (remainder != 0) {
                lastRowStart = itemCount - remainder;
            }
            if (position >= lastRowStart) {
                isLast = true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // For example, itemCount 10 with spanCount 4 gives a last-row start of 8.
            int lastRowStart = itemCount - (itemCount % spanCount);
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            int nextPosition = position + 1;
            // In vertical orientation the last-row test applies. Otherwise every spanCount-th item
            // is flagged; with spanCount 4 that is positions 3, 7 and so on.
            if (orientation != StaggeredGridLayoutManager.VERTICAL ? nextPosition % spanCount == 0 : position >= lastRowStart) {
                isLast = true;
            }
        }
        return isLast;
    }

    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, State state) {
        if (!PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, 31526).isSupported) {
            super.getItemOffsets(rect, view, recyclerView, state);
            int spanCount = getSpanCount(recyclerView);
            // Needs an adapter to be set, because its item count is read directly.
            int itemCount = recyclerView.getAdapter().getItemCount();
            if (isLastColumn(recyclerView, recyclerView.getChildAdapterPosition(view), spanCount, itemCount)) {
                // Flagged items get only a right offset, so no gap is left below them.
                rect.set(0, 0, this.dividerSize, 0);
                return;
            }
            int size = this.dividerSize;
            // Every other item gets dividerSize on the right and at the bottom, where onDraw
            // paints its strips.
            rect.set(0, 0, size, size);
        }
    }
}

/*
 * Computes per-item offsets for a RecyclerView grid so that columns and rows are separated by an
 * even gap. getItemOffsets takes the item's column as its adapter position modulo the span count.
 * It then splits the spacing between the item's left and right sides, so the sides of neighbouring
 * columns add up to one full gap.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean includeEdge;
    private int spacing;
    private int spanCount;

    // The span count is fixed at 4 and edges are never included, whatever the caller passes.
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = 4;
        this.spacing = spacing;
        this.includeEdge = false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, 126307).isSupported) {
            return;
        }
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int spanCount = this.spanCount;
        int column = childAdapterPosition % spanCount;
        if (this.includeEdge) {
            int spacing = this.spacing;
            rect.left = spacing - ((column * spacing) / spanCount);
            rect.right = ((column + 1) * spacing) / spanCount;
            if (childAdapterPosition < spanCount) {
                rect.top = spacing;
            }
            rect.bottom = this.spacing;
            return;
        }
        int spacing = this.spacing;
        // With spacing 8 over 4 columns, column 0 gets left 0 and right 6, column 1 gets left 2
        // and right 4, and column 3 gets left 6 and right 0, so each adjacent pair sums to 8.
        rect.left = (column * spacing) / spanCount;
        rect.right = spacing - (((column + 1) * spacing) / spanCount);
        // Only rows after the first get a top gap, so the grid starts flush with the top.
        if (childAdapterPosition >= spanCount) {
            rect.top = spacing;
        }
    }
}

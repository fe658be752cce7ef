/*
 * Gives each RecyclerView item left and right insets so that neighbours are split by the full
 * spacing, and the first and last items also get the full spacing at the outer edges.
 */
package com.ss.android.ugc.aweme.shortvideo.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;
    private int spacing;

    public SpacesItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 183520).isSupported) {
            return;
        }
        // Inner edges get half each, so two neighbours add up to the spacing: with 10, the first
        // item gets left 10 and right 5, and middle items get 5 and 5. A single item takes only
        // this branch. Odd spacing rounds down, so 11 gives gaps of 10.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = spacing;
            outRect.right = spacing / 2;
        } else if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.left = spacing / 2;
            outRect.right = spacing;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
    }
}

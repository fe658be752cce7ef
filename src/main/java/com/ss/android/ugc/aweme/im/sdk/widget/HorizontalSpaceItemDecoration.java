/*
 * Adds a horizontal gap before every RecyclerView item except the first, so the first item sits
 * flush against the start edge. The gap goes on the left in left-to-right locales. It goes on the
 * right when the default locale reads right to left, on API levels that support layout direction.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Locale;

public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int spacing;

    public HorizontalSpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, 126308).isSupported) {
            return;
        }
        // Right-to-left layouts put the gap on the right side.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            // Position 0, or an adapter holding at most one item, gets no gap; this check needs
            // the RecyclerView to have an adapter set.
            if (recyclerView.getChildAdapterPosition(view) != 0 && recyclerView.getAdapter().getItemCount() > 1) {
                rect.right = this.spacing;
                return;
            } else {
                rect.right = 0;
                return;
            }
        }
        // The left-to-right case follows the same rule, with the gap on the left side instead.
        if (recyclerView.getChildAdapterPosition(view) != 0 && recyclerView.getAdapter().getItemCount() > 1) {
            rect.left = this.spacing;
        } else {
            rect.left = 0;
        }
    }
}

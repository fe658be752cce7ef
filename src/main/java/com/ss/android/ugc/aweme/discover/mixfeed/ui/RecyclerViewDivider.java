/*
 * Spaces the items of a linear RecyclerView and paints a divider in each gap. getItemOffsets
 * reserves dividerSize before every item except the first along the chosen axis, and edgeSpacing
 * before the first item and after the last. onDraw fills the reserved gap before each non-first
 * visible child with dividerPaint. The setters return this so they can be chained during setup,
 * and the paint starts transparent, so gaps stay blank until setDividerColor is called.
 */
package com.ss.android.ugc.aweme.discover.mixfeed.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;
    private Paint dividerPaint;
    private float dividerSize;

    /**
     * Public and without a setter; getItemOffsets reads it as pixels, truncated to int.
     */
    public float edgeSpacing;

    /**
     * Inset at both ends of each drawn divider, on top of the RecyclerView's padding; it changes
     * only the drawn rect, not the offsets.
     */
    private float dividerPadding;

    private int orientation = LinearLayoutManager.VERTICAL;

    public RecyclerViewDivider() {
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(Color.TRANSPARENT);
    }

    public final RecyclerViewDivider setDividerPadding(float padding) {
        dividerPadding = padding;
        return this;
    }

    public final RecyclerViewDivider setDividerColor(int dividerColor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dividerColor}, this, patchRedirect, false, 86678);
        if (result.isSupported) {
            return (RecyclerViewDivider) result.result;
        }

        dividerPaint.setColor(dividerColor);

        return this;
    }

    public final RecyclerViewDivider setDividerSize(float dividerSize) {
        this.dividerSize = dividerSize;
        return this;
    }

    /**
     * Switches both offsets and drawing to the horizontal axis, using left and right instead of
     * top and bottom. The orientation is not read from the layout manager, so it must be kept in
     * step with it.
     */
    public final RecyclerViewDivider setHorizontal(int orientation) {
        this.orientation = LinearLayoutManager.HORIZONTAL;
        return this;
    }


    @Override
    public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, child, parent, state}, this, patchRedirect, false, 86680).isSupported) {
            return;
        }

        super.getItemOffsets(outRect, child, parent, state);

        // A detached or removed child yields NO_POSITION (-1) and is treated like any non-first
        // item.
        int position = parent.getChildAdapterPosition(child);

        if (position != 0) {
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.top = (int) dividerSize;
            } else {
                outRect.left = (int) dividerSize;
            }
        }

        // Example, vertical, three items, dividerSize 8.6, edgeSpacing 12: item 0 gets top 12,
        // items 1 and 2 get top 8, and item 2 also gets bottom 12. A single item gets 12 on both
        // sides.
        if (position == 0) {
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.top = (int) edgeSpacing;
            } else {
                outRect.left = (int) edgeSpacing;
            }
        }


        // Without an adapter no end spacing is added after the last item.
        if (parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1) {
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.bottom = (int) edgeSpacing;
            } else {
                outRect.right = (int) edgeSpacing;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{c, parent, state}, this, patchRedirect, false, 86679).isSupported) {
            return;
        }

        super.onDraw(c, parent, state);
        int itemCount = parent.getChildCount();


        for (int i = 0; i < itemCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != 0) {
                if (orientation == LinearLayoutManager.VERTICAL) {
                    float top = child.getTop();
                    // Despite its name this is the upper y of the gap: the rect runs from
                    // dividerSize above the child's top down to that top, which is the room
                    // getItemOffsets reserved.
                    float bottom = top - dividerSize;

                    float left = parent.getPaddingLeft() + dividerPadding;
                    float right = parent.getWidth() - parent.getPaddingRight() - dividerPadding;

                    c.drawRect(left, bottom, right, child.getTop(), dividerPaint);
                } else {
                    // The horizontal case mirrors this, using the gap left of the child, from the
                    // parent's top padding plus dividerPadding to the matching bottom inset.
                    float left = child.getLeft() - dividerSize;
                    float right = child.getLeft();

                    float top = parent.getPaddingTop() + dividerPadding;
                    float bottom = parent.getHeight() - parent.getPaddingBottom() - dividerPadding;

                    c.drawRect(left, top, right, bottom, dividerPaint);
                }
            }
        }
    }
}

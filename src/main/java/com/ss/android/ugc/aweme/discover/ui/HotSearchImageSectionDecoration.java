/*
 * Draws grid lines between the cells of a grid RecyclerView using two drawables: leftDivider for
 * the vertical lines between columns and topDivider for the horizontal lines between rows.
 * getItemOffsets reserves the room for them, splitting each column gap across its two neighbours
 * so all cells keep equal width, and leaves out the bottom gap on the last row. onDraw then paints
 * the column lines and the row lines into that room from the bounds of the attached children. The
 * span count comes from a GridLayoutManager or StaggeredGridLayoutManager, and the index
 * arithmetic assumes each item fills exactly one span.
 */
package com.ss.android.ugc.aweme.discover.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HotSearchImageSectionDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;
    private Drawable leftDivider;
    private Drawable topDivider;

    public HotSearchImageSectionDecoration(Drawable leftDivider, Drawable topDivider) {
        this.leftDivider = leftDivider;
        this.topDivider = topDivider;
    }

    /**
     * Returns -1 for any other layout manager or for none.
     */
    private int getSpanCount(RecyclerView parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, patchRedirect, false, 89040);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 89038).isSupported) {
            return;
        }

        // Uses the layout position rather than the adapter position, so the column follows where
        // the item is laid out now.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        int spanCount = getSpanCount(parent);
        // The adapter's full count, not the number of attached children, decides which row is
        // last.
        int childCount = parent.getAdapter().getItemCount();

        boolean isLastRow = isLastRow(parent, position, spanCount, childCount);
        // 如果是最后一行，则不需要绘制底部 
        int bottom = isLastRow ? 0 : topDivider.getIntrinsicHeight();


        // Each of the spanCount - 1 gaps is one divider width, spread over spanCount cells, so
        // each cell gives up divideByEnd in total, left plus right. Example, 3 columns and width
        // 30: divideByEnd is 20, so column 0 gets left 0 and right 20, column 1 gets 10 and 10,
        // and column 2 gets 20 and 0. Each pair of neighbours adds up to 30.
        int divideByEnd = (spanCount - 1) * leftDivider.getIntrinsicWidth() / spanCount;
        int divideByStart = (position % spanCount) * (leftDivider.getIntrinsicWidth() - divideByEnd);

        outRect.set(divideByStart, 0, divideByEnd - divideByStart, bottom);
    }

    private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, pos, spanCount, childCount}, this, patchRedirect, false, 89035);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // In a grid, the row count is the item count divided by span, rounded up, and pos is
            // in the last row when its row index plus one equals that count. Example, 7 items in 3
            // columns: 3 rows, so pos 6 is last and pos 5 is not.
            int rowCount = childCount / spanCount;
            if (childCount % spanCount != 0) {
                rowCount++;
            }
            return rowCount == pos / spanCount + 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // In a vertical staggered grid, everything at or past the last multiple of
                // spanCount counts as the last row; with 7 items in 3 columns only pos 6 does.
                childCount = childCount - childCount % spanCount;
                return pos >= childCount;
            } else {
                // In a horizontal staggered grid, the last item of each span-sized group counts,
                // for example positions 2, 5 and 8 with 3 spans.
                return (pos + 1) % spanCount == 0;
            }
        }
        return false;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{c, parent, state}, this, patchRedirect, false, 89036).isSupported) {
            return;
        }
        // Column lines are drawn first, then row lines. Both read the attached children, so only
        // the visible part of the grid is drawn, and the first attached child is taken to start a
        // row.
        drawVertical(c, parent);
        drawHorizontal(c, parent);
    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{canvas, parent}, this, patchRedirect, false, 89037).isSupported) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int childCount = parent.getChildCount();
        int rowCount = childCount / spanCount;
        for (int i = 1; i < spanCount; i++) {
            if (i >= childCount) {
                break;
            }

            int finalIndex
                    ;
            // Column i reaches into the partial last row only when i is below the remainder;
            // otherwise its bottom cell is in the last full row. Example, 7 children in 3 columns:
            // rowCount is 2 and the remainder 1, so column 1 ends at child 4 and column 2 at child
            // 5. With 8 children, column 1 ends at child 7.
            if (i < childCount % spanCount) {
                finalIndex = rowCount * spanCount;
            } else {
                finalIndex = (rowCount - 1) * spanCount;
            }
            View leftView = parent.getChildAt(i);
            View rightView = parent.getChildAt(finalIndex + i);

            int top = leftView.getTop();
            // The line fills the gap left of column i, one divider width wide, from the top of the
            // column's first attached cell to the bottom of its last.
            int left = leftView.getLeft() - leftDivider.getIntrinsicWidth();
            int bottom = rightView.getBottom();

            int right = leftView.getLeft();

            leftDivider.setBounds(left, top, right, bottom);
            leftDivider.draw(canvas);
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{canvas, parent}, this, patchRedirect, false, 89039).isSupported) {
            return;
        }

        int spanCount = getSpanCount(parent);
        int childCount = parent.getChildCount();
        int rowCount = childCount / spanCount;
        // Rounded up so a partial last row also gets a line above it.
        if (childCount % spanCount != 0) {
            rowCount++;
        }

        for (int i = 1; i < rowCount; i++) {
            int finalIndex;
            // The last row may be short, so its line ends at the last attached child; other rows
            // end at their spanCount-th child. Example, 7 children in 3 columns: the line above
            // row 1 spans children 3 to 5, and the line above row 2 spans only child 6.
            if (i == rowCount - 1) {
                finalIndex = parent.getChildCount();
            } else {
                finalIndex = i * spanCount + spanCount;
            }


            View leftView = parent.getChildAt(i * spanCount);
            View rightView = parent.getChildAt(finalIndex - 1);

            int left = leftView.getLeft();
            // Drawn in the gap above the row, one divider height tall, which is the bottom offset
            // that getItemOffsets gave the row above.
            int top = leftView.getTop() - topDivider.getIntrinsicHeight();
            int right = rightView.getRight();

            int bottom = leftView.getTop();

            topDivider.setBounds(left, top, right, bottom);
            topDivider.draw(canvas);
        }
    }

}

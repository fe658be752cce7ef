package com.ss.android.ugc.aweme.base.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the items of a grid with {@code spanCount} columns (for a vertical list; rows
 * for a horizontal one): {@code spacing} pixels between neighbours, none at the outer edges.
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
  public static final int HORIZONTAL = 0;
  public static final int VERTICAL = 1;

  private final int orientation;
  private final int spanCount;
  private final int spacing;

  public RecyclerItemDecoration(int orientation, int spanCount, int spacing) {
    this.orientation = orientation;
    this.spanCount = Math.max(1, spanCount);
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    if (position == RecyclerView.NO_POSITION) {
      return;
    }
    int column = position % spanCount;
    // Each item gives up its share of the gaps on either side, so all columns keep one width.
    int before = column * spacing / spanCount;
    int after = spacing - (column + 1) * spacing / spanCount;
    int lead = position >= spanCount ? spacing : 0;
    if (orientation == VERTICAL) {
      outRect.set(before, lead, after, 0);
    } else {
      outRect.set(lead, before, 0, after);
    }
  }
}

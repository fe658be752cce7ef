package com.ss.android.ugc.aweme.base.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A separator line of {@code size} pixels in {@code color} after each item of a list (under it in a
 * vertical list, right of it in a horizontal one), each item making room for it. The line starts
 * {@link #punching} pixels in from the list's edge and stops {@link #margin} pixels before the other.
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
  public static final int HORIZONTAL = 0;
  public static final int VERTICAL = 1;

  private final int orientation;
  private final int size;
  private final Paint paint = new Paint();

  public int punching;
  public int margin;

  public RecyclerItemDecoration(int orientation, int size, int color) {
    this.orientation = orientation;
    this.size = size;
    paint.setColor(color);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    if (orientation == VERTICAL) {
      outRect.set(0, 0, 0, size);
    } else {
      outRect.set(0, 0, size, 0);
    }
  }

  @Override
  public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      if (orientation == VERTICAL) {
        int top = child.getBottom();
        canvas.drawRect(parent.getPaddingLeft() + punching, top,
            parent.getWidth() - parent.getPaddingRight() - margin, top + size, paint);
      } else {
        int left = child.getRight();
        canvas.drawRect(left, parent.getPaddingTop() + punching,
            left + size, parent.getHeight() - parent.getPaddingBottom() - margin, paint);
      }
    }
  }
}

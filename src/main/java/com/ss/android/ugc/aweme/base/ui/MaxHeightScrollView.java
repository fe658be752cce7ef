package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A scroll view that grows with its content up to a maximum height, and scrolls beyond it. */
public class MaxHeightScrollView extends ScrollView {
  private int maxHeight;

  public MaxHeightScrollView(Context context) {
    super(context);
  }

  public MaxHeightScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** In pixels; 0 means no limit. */
  public void setMaxHeight(int maxHeight) {
    this.maxHeight = maxHeight;
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (maxHeight > 0) {
      int limit = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
          ? maxHeight
          : Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec));
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}

/*
 * A frame that holds one indeterminate spinner, added at construction and kept centered; the
 * shorter constructors chain to the three-argument one so every path adds it.
 */
package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A spinner centered in its area, shown while something loads. */
public class DmtLoadingLayout extends FrameLayout {
  public DmtLoadingLayout(Context context) {
    this(context, null);
  }

  public DmtLoadingLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DmtLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    ProgressBar bar = new ProgressBar(context);
    bar.setIndeterminate(true);
    // Wrap-content with center gravity keeps the spinner at its own size in the frame's middle.
    addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }
}

/*
 * Flips its picture horizontally in right-to-left layouts each time the framework reports the
 * layout direction.
 */
package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view whose picture is mirrored when the layout runs right to left. */
public class AutoRTLImageView extends AppCompatImageView {
  public AutoRTLImageView(Context context) {
    super(context);
  }

  public AutoRTLImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AutoRTLImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onRtlPropertiesChanged(int layoutDirection) {
    super.onRtlPropertiesChanged(layoutDirection);
    // A scale of -1 mirrors the view about its pivot, the center by default, so it stays in place;
    // leaving RTL restores 1.
    setScaleX(layoutDirection == View.LAYOUT_DIRECTION_RTL ? -1f : 1f);
  }
}

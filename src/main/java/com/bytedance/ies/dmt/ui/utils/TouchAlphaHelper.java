package com.bytedance.ies.dmt.ui.utils;

import android.view.MotionEvent;
import android.view.View;

/** Dims a view while it is pressed. */
public final class TouchAlphaHelper {
  private TouchAlphaHelper() {}

  /** While pressed the view's alpha is {@code pressedAlpha}; it is back to full when let go. */
  public static void applyPressedAlpha(View view, float pressedAlpha) {
    if (view != null) {
      view.setOnTouchListener(listener(pressedAlpha));
    }
  }

  /** The touch listener doing that; it lets the touch go on to the view. */
  public static View.OnTouchListener listener(float pressedAlpha) {
    return (v, event) -> {
      int action = event.getActionMasked();
      if (action == MotionEvent.ACTION_DOWN) {
        v.setAlpha(pressedAlpha);
      } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
        v.setAlpha(1f);
      }
      return false;
    };
  }
}

package com.bytedance.ies.dmt.ui.touch;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/** Widens the area that reacts to touches around small views. */
public final class TouchDelegateHelper {
  private TouchDelegateHelper() {}

  /**
   * Gives the view a touch area at least 48dp square, centered on it, handled by its parent.
   * Done after layout, once the view's bounds are known.
   */
  public static void addTouchDelegate(View view) {
    if (view == null || !(view.getParent() instanceof View)) {
      return;
    }
    View parent = (View) view.getParent();
    parent.post(() -> {
      Rect bounds = new Rect();
      view.getHitRect(bounds);
      int min = Math.round(48 * view.getResources().getDisplayMetrics().density);
      int dx = Math.max(0, (min - bounds.width()) / 2);
      int dy = Math.max(0, (min - bounds.height()) / 2);
      bounds.inset(-dx, -dy);
      parent.setTouchDelegate(new TouchDelegate(bounds, view));
    });
  }
}

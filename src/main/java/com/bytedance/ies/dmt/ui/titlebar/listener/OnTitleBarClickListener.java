package com.bytedance.ies.dmt.ui.titlebar.listener;

import android.view.View;

/**
 * Clicks on a title bar's back (start, left) and end (right) buttons; either name of each may be
 * overridden.
 */
public interface OnTitleBarClickListener {
  default void onBackClick(View view) {
    onLeftClick(view);
  }

  default void onEndClick(View view) {
    onRightClick(view);
  }

  default void onLeftClick(View view) {}

  default void onRightClick(View view) {}
}

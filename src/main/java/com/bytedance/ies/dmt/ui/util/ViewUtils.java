package com.bytedance.ies.dmt.ui.util;

import android.view.View;

import com.bytedance.ies.dmt.ui.utils.TouchAlphaHelper;

/** View helpers of the widget set. */
public final class ViewUtils {
  private ViewUtils() {}

  /** The standard touch effect of a tappable view: it dims while pressed. */
  public static void applyTouchEffect(View view) {
    TouchAlphaHelper.applyPressedAlpha(view, 0.75f);
  }
}

/*
 * Reads the screen height in pixels from the context's display metrics.
 */
package com.bytedance.ies.dmt.ui.util;

import android.content.Context;

/** Screen sizes, in pixels. */
public final class ScreenUtils {
  private ScreenUtils() {}

  public static int getScreenHeight(Context context) {
    return context.getResources().getDisplayMetrics().heightPixels;
  }
}

package com.bytedance.ies.dmt.ui.common;

import android.content.Context;

/** Reads the color mode kept by {@link ColorModeManager}. */
public final class ColorModeUtils {
  private ColorModeUtils() {}

  public static boolean isLightMode(Context context) {
    return ColorModeManager.getInstance().colorMode == ColorModeManager.LIGHT;
  }
}

/*
 * Picks the page background and divider colors from the shared color mode. The context argument is
 * passed on, but the mode check does not read it.
 */
package com.bytedance.ies.dmt.ui.common;

import android.content.Context;
import android.graphics.Color;

/** Colors of the current color mode. */
public final class ColorModeColors {
  private ColorModeColors() {}

  /** Page background. */
  public static int getBackgroundColor(Context context) {
    // Light mode gives white; any other mode value gives the fixed dark color.
    return ColorModeUtils.isLightMode(context) ? Color.WHITE : Color.parseColor("#161823");
  }

  /** Divider lines. */
  public static int getDividerColor(Context context) {
    return ColorModeUtils.isLightMode(context) ? Color.parseColor("#1F161823") : Color.parseColor("#1FFFFFFF");
  }
}

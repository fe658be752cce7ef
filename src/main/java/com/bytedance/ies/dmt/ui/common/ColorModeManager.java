package com.bytedance.ies.dmt.ui.common;

/** Holds the app's color mode: {@link #LIGHT} (the default) or {@link #DARK}. */
public final class ColorModeManager {
  public static final int LIGHT = 0;
  public static final int DARK = 1;
  private static final ColorModeManager INSTANCE = new ColorModeManager();

  public int colorMode = LIGHT;

  private ColorModeManager() {}

  public static ColorModeManager getInstance() {
    return INSTANCE;
  }
}

package com.bytedance.ies.dmt.ui.widget.util;

import android.widget.TextView;

/** Applies a font type to a text view through {@link FontManager}. */
public final class FontHelper {
  private static final FontHelper INSTANCE = new FontHelper();

  private FontHelper() {}

  public static FontHelper getInstance() {
    return INSTANCE;
  }

  public void applyFont(TextView view, String fontType) {
    FontManager.getInstance().setFont(view, fontType);
  }
}

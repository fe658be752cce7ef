package com.bytedance.ies.dmt.ui.widget.util;

import android.graphics.Typeface;

/** {@link FontManager} under its short name: {@code a()} is the instance, {@code a(type)} a typeface. */
public final class b extends FontManager {
  private static final b INSTANCE = new b();

  private b() {}

  public static b a() {
    return INSTANCE;
  }

  public Typeface a(String fontType) {
    return getTypeface(fontType);
  }
}

package com.bytedance.ies.dmt.ui.widget.util;

/** Font types understood by {@link FontManager}. */
public final class c {
  private c() {}

  public static final String a = "regular";
  public static final String b = "medium";
  public static final String c = "semibold";
  public static final String d = "bold";
  public static final String e = "light";
  public static final String f = "italic";
  public static final String g = "condensed";
}

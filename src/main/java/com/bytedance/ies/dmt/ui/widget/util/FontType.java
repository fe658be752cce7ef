/*
 * Holds the string keys FontManager switches on; only REGULAR has no case of its own there, so it
 * gets the default typeface.
 */
package com.bytedance.ies.dmt.ui.widget.util;

/** Font types understood by {@link FontManager}. */
public final class FontType {
  private FontType() {}

  public static final String REGULAR = "regular";
  public static final String MEDIUM = "medium";
  public static final String SEMIBOLD = "semibold";
  public static final String BOLD = "bold";
  public static final String LIGHT = "light";
  public static final String ITALIC = "italic";
  public static final String CONDENSED = "condensed";
}

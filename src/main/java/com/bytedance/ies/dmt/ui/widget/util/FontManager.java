/*
 * Maps font-type strings to typefaces, building each at most once and caching it in a map held by
 * the singleton. getTypeface is synchronized, so the map is only read and written under the
 * instance lock; setFont just applies its result to a text view.
 */
package com.bytedance.ies.dmt.ui.widget.util;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/** Turns a font type (see {@link FontType}) into a typeface, made once per type. */
public class FontManager {
  private static final FontManager INSTANCE = new FontManager();
  private final Map<String, Typeface> typefaces = new HashMap<>();

  /**
   * Package-private so b can subclass it; b keeps its own instance, and so its own cache, apart
   * from INSTANCE.
   */
  FontManager() {}

  public static FontManager getInstance() {
    return INSTANCE;
  }

  /** The typeface of the type; an unknown or null type gives the default typeface. */
  public synchronized Typeface getTypeface(String fontType) {
    if (fontType == null) {
      return Typeface.DEFAULT;
    }
    Typeface typeface = typefaces.get(fontType);
    if (typeface == null) {
      switch (fontType) {
        case FontType.MEDIUM: typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL); break;
        case FontType.SEMIBOLD: typeface = Typeface.create("sans-serif-medium", Typeface.BOLD); break;
        case FontType.BOLD: typeface = Typeface.DEFAULT_BOLD; break;
        case FontType.LIGHT: typeface = Typeface.create("sans-serif-light", Typeface.NORMAL); break;
        case FontType.ITALIC: typeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC); break;
        case FontType.CONDENSED: typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL); break;
        // REGULAR and any unknown type land here, and the default is cached under that type too.
        default: typeface = Typeface.DEFAULT;
      }
      typefaces.put(fontType, typeface);
    }
    return typeface;
  }

  public void setFont(TextView view, String fontType) {
    if (view != null) {
      view.setTypeface(getTypeface(fontType));
    }
  }
}

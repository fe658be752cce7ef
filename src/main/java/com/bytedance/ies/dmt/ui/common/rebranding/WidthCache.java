/*
 * Process-wide width cache keyed by class; reads and writes are synchronized on the map.
 */
package com.bytedance.ies.dmt.ui.common.rebranding;

import java.util.HashMap;

public final class WidthCache {
  private static final HashMap<Class, CachedWidth> cache = new HashMap<>();

  public static CachedWidth getCachedWidth(Class cls) {
    CachedWidth cachedWidth;
    synchronized (cache) {
      cachedWidth = cache.get(cls);
    }
    return cachedWidth;
  }

  public static void putCachedWidth(Class cls, CachedWidth cachedWidth) {
    synchronized (cache) {
      cache.put(cls, cachedWidth);
    }
  }

  public static final class CachedWidth {
    public int width = -1;
    public boolean fixed;

    public CachedWidth(int width) {
      // Every constructed entry is fixed, so NiceWidthTextView reuses its width instead of
      // measuring again unless fixed is cleared.
      this.fixed = true;
      this.width = width;
    }
  }
}

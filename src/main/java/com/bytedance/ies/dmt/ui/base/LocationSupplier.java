package com.bytedance.ies.dmt.ui.base;

/** Says where a popup's anchor is: a {@link android.graphics.Point} on the screen. */
public interface LocationSupplier {
  Object getLocation();
}

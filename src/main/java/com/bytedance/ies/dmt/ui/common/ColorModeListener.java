/*
 * Callback that receives the new color mode as an int.
 */
package com.bytedance.ies.dmt.ui.common;

public interface ColorModeListener {
  void onColorModeChange(int colorMode);
}

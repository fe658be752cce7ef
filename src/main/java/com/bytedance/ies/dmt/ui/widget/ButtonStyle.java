package com.bytedance.ies.dmt.ui.widget;

/** How a page's button is drawn: filled, or an outline. */
public enum ButtonStyle {
  SOLID,
  BORDER
}

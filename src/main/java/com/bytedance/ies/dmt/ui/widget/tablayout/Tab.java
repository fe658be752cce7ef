package com.bytedance.ies.dmt.ui.widget.tablayout;

import com.google.android.material.tabs.TabLayout;

/** A tab of a {@link DmtTabLayout}; it also remembers how it was entered (for event logs). */
public class Tab extends TabLayout.Tab {
  private String enterMethod;

  public String getEnterMethod() {
    return enterMethod;
  }

  public Tab setEnterMethod(String enterMethod) {
    this.enterMethod = enterMethod;
    return this;
  }
}

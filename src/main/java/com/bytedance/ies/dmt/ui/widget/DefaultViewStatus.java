package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;

/** The status of a {@link DmtDefaultView} under its other name; see {@link DmtDefaultStatus}. */
public final class DefaultViewStatus {
  private DefaultViewStatus() {}

  public static class Builder extends DmtDefaultStatus.Builder {
    public Builder(Context context) {
      super(context);
    }
  }
}

package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;

/** A status view's empty page, made like a {@link DmtDefaultStatus}. */
public final class StatusConfig {
  private StatusConfig() {}

  public static class Builder extends DmtDefaultStatus.Builder {
    public Builder(Context context) {
      super(context);
    }
  }
}

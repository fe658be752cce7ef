package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;

/** A list's empty page, made like a {@link DmtDefaultStatus}. */
public final class ListProperty {
  private ListProperty() {}

  public static class Builder extends DmtDefaultStatus.Builder {
    public Builder(Context context) {
      super(context);
    }
  }
}

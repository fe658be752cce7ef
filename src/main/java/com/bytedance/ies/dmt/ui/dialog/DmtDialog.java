package com.bytedance.ies.dmt.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** The app's alert dialog: title, message and up to two buttons, made through a builder. */
public final class DmtDialog {
  private DmtDialog() {}

  public static class Builder extends AlertDialog.Builder {
    public Builder(Context context) {
      super(context);
    }
  }

  /** The builder under its other name. */
  public static class LoadingViewCreator extends Builder {
    public LoadingViewCreator(Context context) {
      super(context);
    }
  }
}

package com.bytedance.ies.dmt.ui.toast;

import android.content.Context;

/** The toast under its older name; see {@link ToastBuilder}. */
public class DmtToast extends ToastBuilder {
  private DmtToast(Context context, CharSequence text, int duration, int kind) {
    super(context, text, duration, kind);
  }
}

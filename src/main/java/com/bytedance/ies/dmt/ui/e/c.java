package com.bytedance.ies.dmt.ui.e;

import android.content.Context;

import com.bytedance.ies.dmt.ui.toast.ToastBuilder;

/** The toast under its short name: {@code c(context, resId)} makes it, {@code a()} shows it. */
public final class c {
  private c() {}

  public static ToastBuilder c(Context context, int resId) {
    return ToastBuilder.makeText(context, resId);
  }
}

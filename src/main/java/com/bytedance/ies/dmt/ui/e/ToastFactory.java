package com.bytedance.ies.dmt.ui.e;

import android.content.Context;

import com.bytedance.ies.dmt.ui.toast.ToastBuilder;

/** The toast: {@code makeText(context, resId)} makes it, {@code show()} shows it. */
public final class ToastFactory {
  private ToastFactory() {}

  public static ToastBuilder makeText(Context context, int resId) {
    return ToastBuilder.makeText(context, resId);
  }
}

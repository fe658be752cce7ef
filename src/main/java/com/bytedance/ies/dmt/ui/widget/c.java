package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;

/**
 * {@link DmtDefaultStatus.Builder} under its short names: {@code a(context)} makes one,
 * {@code b} sets the picture, {@code c} the title, {@code d} the description.
 */
public final class c extends DmtDefaultStatus.Builder {
  private c(Context context) {
    super(context);
  }

  public static c a(Context context) {
    return new c(context);
  }

  public c b(int drawableRes) {
    placeholder(drawableRes);
    return this;
  }

  public c c(int resId) {
    title(resId);
    return this;
  }

  public c d(int resId) {
    desc(resId);
    return this;
  }
}

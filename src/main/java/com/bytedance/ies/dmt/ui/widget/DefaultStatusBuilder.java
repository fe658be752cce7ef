package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;

/**
 * {@link DmtDefaultStatus.Builder} whose setters return this type: {@code from(context)} makes one,
 * {@code setPlaceholder} sets the picture, {@code setTitle} the title, {@code setDesc} the description.
 */
public final class DefaultStatusBuilder extends DmtDefaultStatus.Builder {
  private DefaultStatusBuilder(Context context) {
    super(context);
  }

  public static DefaultStatusBuilder from(Context context) {
    return new DefaultStatusBuilder(context);
  }

  public DefaultStatusBuilder setPlaceholder(int drawableRes) {
    placeholder(drawableRes);
    return this;
  }

  public DefaultStatusBuilder setTitle(int resId) {
    title(resId);
    return this;
  }

  public DefaultStatusBuilder setDesc(int resId) {
    desc(resId);
    return this;
  }
}

package com.bytedance.ies.dmt.ui.style;

import android.widget.TextView;

import com.bytedance.ies.dmt.ui.util.TextStyleUtils;
import com.bytedance.ies.dmt.ui.util.ViewUtils;

/** The look of the app's main buttons. */
public final class ButtonStyleUtils {
  private ButtonStyleUtils() {}

  /** Medium-weight text and the pressed effect. */
  public static void apply(TextView button) {
    TextStyleUtils.applyStyle(button);
    ViewUtils.applyTouchEffect(button);
  }
}

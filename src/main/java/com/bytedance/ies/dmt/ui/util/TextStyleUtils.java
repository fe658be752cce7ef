package com.bytedance.ies.dmt.ui.util;

import android.widget.TextView;

import com.bytedance.ies.dmt.ui.widget.util.FontManager;
import com.bytedance.ies.dmt.ui.widget.util.FontType;

/** Text styles shared by the app's screens. */
public final class TextStyleUtils {
  private TextStyleUtils() {}

  /** Bold through the paint, so the view's typeface stays as it is. */
  public static void setTextBold(TextView view, boolean bold) {
    view.getPaint().setFakeBoldText(bold);
    view.invalidate();
  }

  /** The style of a main action text: medium weight. */
  public static void applyStyle(TextView view) {
    FontManager.getInstance().setFont(view, FontType.MEDIUM);
  }
}

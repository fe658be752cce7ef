package com.bytedance.ies.dmt.ui.touch;

import android.view.View;

import com.bytedance.ies.dmt.ui.utils.TouchAlphaHelper;

/** Makes the touch listener that gives a view the standard pressed feedback. */
public final class TouchFeedback {
  private TouchFeedback() {}

  /** A listener that dims the touched view while pressed. */
  public static View.OnTouchListener create() {
    return TouchAlphaHelper.listener(0.75f);
  }
}

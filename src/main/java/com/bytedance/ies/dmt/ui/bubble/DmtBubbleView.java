package com.bytedance.ies.dmt.ui.bubble;

import android.app.Activity;
import android.view.View;

/** A tip bubble placed by hand: {@link #showAt} puts it at given coordinates. */
public class DmtBubbleView extends BubblePopup {
  private DmtBubbleView(Activity activity) {
    super(activity);
  }

  /**
   * Shows the bubble with its top-left corner at (x, y) of the anchor's window. {@code arrowX} is
   * where along the bubble an arrow would point; this bubble draws no arrow, so it is not used.
   */
  public void showAt(View anchor, int gravity, int x, int y, float arrowX) {
    if (activity.isFinishing() || anchor.getWindowToken() == null) {
      return;
    }
    showAtLocation(anchor, gravity | android.view.Gravity.START, x, y);
    if (duration > 0) {
      textView.postDelayed(this::dismiss, duration);
    }
  }

  public static class Builder extends BubblePopup.Builder {
    public Builder(Activity activity) {
      super(new DmtBubbleView(activity));
    }

    @Override
    public Builder setText(CharSequence text) {
      super.setText(text);
      return this;
    }

    @Override
    public Builder setDuration(long duration) {
      super.setDuration(duration);
      return this;
    }

    /** Whether a touch outside closes the bubble. */
    public Builder setCancelable(boolean cancelable) {
      popup.setOutsideTouchable(cancelable);
      return this;
    }

    @Override
    public DmtBubbleView build() {
      return (DmtBubbleView) popup;
    }
  }
}

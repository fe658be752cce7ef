package com.bytedance.ies.dmt.ui.bubble;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bytedance.ies.dmt.ui.base.LocationSupplier;

/**
 * A tip bubble shown next to an anchor view, on the side given by a {@link Gravity} value. It
 * closes by itself after its duration, on a tap when so built, and on a touch outside unless
 * built otherwise.
 */
public class BubblePopup extends PopupWindow {
  public interface OnDismissListener {
    void onDismiss();
  }

  protected final Activity activity;
  protected final TextView textView;
  protected long duration;
  protected int yOffset;
  protected boolean autoAdjustPosition = true;
  private LocationSupplier locationSupplier;
  private final Runnable dismissTask = this::dismiss;

  protected BubblePopup(Activity activity) {
    super(activity);
    this.activity = activity;
    textView = new TextView(activity);
    textView.setTextColor(Color.WHITE);
    textView.setTextSize(14);
    int pad = Math.round(12 * activity.getResources().getDisplayMetrics().density);
    textView.setPadding(pad, pad / 2, pad, pad / 2);
    GradientDrawable background = new GradientDrawable();
    background.setColor(Color.parseColor("#E6161823"));
    background.setCornerRadius(pad / 3f);
    textView.setBackground(background);
    setContentView(textView);
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    setOutsideTouchable(true);
    setFocusable(false);
  }

  public void setLocationSupplier(LocationSupplier locationSupplier) {
    this.locationSupplier = locationSupplier;
  }

  /** The bubble's height once measured (see {@link #measureBubble()}). */
  public int bubbleHeight() {
    return textView.getMeasuredHeight();
  }

  public int bubbleWidth() {
    return textView.getMeasuredWidth();
  }

  public void measureBubble() {
    textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
  }

  /**
   * Shows the bubble on the {@code gravity} side of the anchor (LEFT, TOP, RIGHT or BOTTOM), at the
   * place the location supplier gives or else where the anchor is on screen. With
   * {@code autoDismiss} it closes after its duration.
   */
  public void show(View anchor, int gravity, boolean autoDismiss) {
    if (activity.isFinishing() || anchor.getWindowToken() == null) {
      return;
    }
    Point at = locationSupplier != null && locationSupplier.getLocation() instanceof Point
        ? (Point) locationSupplier.getLocation() : null;
    if (at == null) {
      int[] location = new int[2];
      anchor.getLocationOnScreen(location);
      at = new Point(location[0], location[1]);
    }
    measureBubble();
    int w = bubbleWidth();
    int h = bubbleHeight();
    int x;
    int y;
    switch (gravity) {
      case Gravity.LEFT: x = at.x - w; y = at.y + (anchor.getHeight() - h) / 2; break;
      case Gravity.RIGHT: x = at.x + anchor.getWidth(); y = at.y + (anchor.getHeight() - h) / 2; break;
      case Gravity.BOTTOM: x = at.x + (anchor.getWidth() - w) / 2; y = at.y + anchor.getHeight(); break;
      default: x = at.x + (anchor.getWidth() - w) / 2; y = at.y - h; break;
    }
    y += gravity == Gravity.TOP ? -yOffset : yOffset;
    if (autoAdjustPosition) {
      int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
      x = Math.max(0, Math.min(x, screenWidth - w));
    }
    showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    if (autoDismiss && duration > 0) {
      textView.removeCallbacks(dismissTask);
      textView.postDelayed(dismissTask, duration);
    }
  }

  @Override
  public void dismiss() {
    textView.removeCallbacks(dismissTask);
    super.dismiss();
  }

  public static class Builder {
    protected final BubblePopup popup;

    public Builder(Activity activity) {
      this(new BubblePopup(activity));
    }

    protected Builder(BubblePopup popup) {
      this.popup = popup;
    }

    public Builder setText(CharSequence text) {
      popup.textView.setText(text);
      return this;
    }

    /** How long the bubble stays, in milliseconds. */
    public Builder setDuration(long duration) {
      popup.duration = duration;
      return this;
    }

    public Builder setOutsideTouchable(boolean touchable) {
      popup.setOutsideTouchable(touchable);
      return this;
    }

    public Builder setDismissOnTouchOutside(boolean dismiss) {
      return setOutsideTouchable(dismiss);
    }

    /** Whether a tap on the bubble closes it. */
    public Builder setDismissOnClick(boolean dismiss) {
      popup.textView.setOnClickListener(dismiss ? v -> popup.dismiss() : null);
      return this;
    }

    /** Whether the bubble is kept inside the screen's width. */
    public Builder setAutoAdjustPosition(boolean adjust) {
      popup.autoAdjustPosition = adjust;
      return this;
    }

    /** The gap between the bubble and its anchor. */
    public Builder setYOffset(int offset) {
      popup.yOffset = offset;
      return this;
    }

    public Builder setVerticalOffset(int offset) {
      return setYOffset(offset);
    }

    public Builder setOnDismissListener(OnDismissListener listener) {
      popup.setOnDismissListener(listener == null ? null : listener::onDismiss);
      return this;
    }

    public BubblePopup build() {
      return popup;
    }
  }
}

/*
 * Extends the image title bar with a start text, an end text and a bottom divider line. They are
 * added after the parent's views, so they draw above them. The start text begins hidden, so a
 * fresh bar shows the back icon and the end text, and setUseBackIcon swaps the two start views.
 * Taps on the back icon or the start text go to onBackClick, and taps on the end text go to
 * onEndClick; while no listener is set, taps do nothing. The constructor applies the shared color
 * mode once; a later mode change needs an explicit setColorMode call.
 */
package com.bytedance.ies.dmt.ui.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.ies.dmt.ui.common.ColorModeManager;
import com.bytedance.ies.dmt.ui.titlebar.listener.OnTitleBarClickListener;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;

/**
 * A title bar whose start and end buttons are texts; the start may be a back icon instead
 * ({@link #setUseBackIcon}). A divider line runs along the bottom.
 */
public class TextTitleBar extends ButtonTitleBar {
  private final DmtTextView startText;
  private final DmtTextView endText;
  private final View line;
  private OnTitleBarClickListener listener;

  public TextTitleBar(Context context) {
    this(context, null);
  }

  public TextTitleBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TextTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // 16dp of horizontal padding in pixels for both texts; their vertical padding stays zero.
    int pad = Math.round(16 * getResources().getDisplayMetrics().density);
    startText = new DmtTextView(context);
    startText.setPadding(pad, 0, pad, 0);
    startText.setVisibility(GONE);
    LayoutParams start = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    start.addRule(ALIGN_PARENT_START);
    start.addRule(CENTER_VERTICAL);
    addView(startText, start);
    endText = new DmtTextView(context);
    endText.setPadding(pad, 0, pad, 0);
    LayoutParams end = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    end.addRule(ALIGN_PARENT_END);
    end.addRule(CENTER_VERTICAL);
    addView(endText, end);
    line = new View(context);
    // The height is 1 pixel rather than 1dp, so the line keeps the same pixel thickness at any
    // density.
    LayoutParams bottom = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
    bottom.addRule(ALIGN_PARENT_BOTTOM);
    addView(line, bottom);
    // One listener serves both start views. It reads the listener field at tap time, so a listener
    // set after construction still receives clicks.
    OnClickListener back = v -> {
      if (listener != null) {
        listener.onBackClick(v);
      }
    };
    startBtn.setOnClickListener(back);
    startText.setOnClickListener(back);
    endText.setOnClickListener(v -> {
      if (listener != null) {
        listener.onEndClick(v);
      }
    });
    // The singleton's mode is read only here; this view does not follow later changes on its own.
    setColorMode(ColorModeManager.getInstance().colorMode);
  }

  public ImageView getBackBtn() {
    return startBtn;
  }

  public DmtTextView getStartText() {
    return startText;
  }

  public DmtTextView getEndText() {
    return endText;
  }

  public void setOnTitleBarClickListener(OnTitleBarClickListener listener) {
    this.listener = listener;
  }

  /** Shows the back icon at the start, or else the start text. */
  public void setUseBackIcon(boolean useBackIcon) {
    // Within this class, the two start views are always opposite: exactly one of them is visible
    // after this call.
    startBtn.setVisibility(useBackIcon ? VISIBLE : GONE);
    startText.setVisibility(useBackIcon ? GONE : VISIBLE);
  }

  public void setStartText(CharSequence text) {
    startText.setText(text);
  }

  public void setStartText(int resId) {
    startText.setText(resId);
  }

  public void setStartTextColor(int color) {
    startText.setTextColor(color);
  }

  public void setStartTextSize(float sp) {
    startText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
  }

  public void setEndText(CharSequence text) {
    endText.setText(text);
  }

  public void setEndText(int resId) {
    endText.setText(resId);
  }

  public void setEndTextColor(int color) {
    endText.setTextColor(color);
  }

  public void setEndTextSize(float sp) {
    endText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
  }

  /** Colors the divider line. */
  public void setLineBackground(int color) {
    // This color holds only until the next setColorMode call, which sets the line's color again.
    line.setBackgroundColor(color);
  }

  /** Gives the divider line a drawable. */
  public void setDividerLineBackground(int drawableRes) {
    line.setBackgroundResource(drawableRes);
  }

  /** Light mode: dark texts and a light line; dark mode the other way round. */
  public void setColorMode(int colorMode) {
    // Any value other than DARK, including unknown ones, gets the light colors.
    boolean dark = colorMode == ColorModeManager.DARK;
    int text = dark ? Color.WHITE : Color.parseColor("#161823");
    titleView.setTextColor(text);
    startText.setTextColor(text);
    endText.setTextColor(text);
    // Tints the back icon with the text color so it matches the title in both modes.
    startBtn.setColorFilter(text);
    line.setBackgroundColor(dark ? Color.parseColor("#1FFFFFFF") : Color.parseColor("#1F161823"));
  }
}

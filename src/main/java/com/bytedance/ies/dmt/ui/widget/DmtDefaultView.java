/*
 * Builds a centered vertical column of picture, title, description and button, all hidden until
 * setStatus gives each content. setStatus redraws the button on every call; the constructor
 * applies the app's color mode once, so later mode changes need setColorMode.
 */
package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.ies.dmt.ui.common.ColorModeManager;

/** The standard empty/error page: picture, title, description and button, each shown only when set. */
public class DmtDefaultView extends LinearLayout {
  public final ImageView imageView;
  public final DmtTextView titleView;
  public final DmtTextView descView;
  public final DmtTextView buttonView;
  private DmtDefaultStatus status;

  public DmtDefaultView(Context context) {
    this(context, null);
  }

  public DmtDefaultView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER);
    imageView = new ImageView(context);
    titleView = new DmtTextView(context);
    descView = new DmtTextView(context);
    buttonView = new DmtTextView(context);
    titleView.setTextSize(17);
    descView.setTextSize(14);
    buttonView.setTextSize(15);
    // Starting GONE means an empty or null status shows nothing.
    for (View v : new View[] {imageView, titleView, descView, buttonView}) {
      v.setVisibility(GONE);
      addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
    setColorMode(ColorModeManager.getInstance().colorMode);
  }

  public DmtDefaultStatus getStatus() {
    return status;
  }

  public void setStatus(DmtDefaultStatus status) {
    this.status = status;
    // A null status hides every part; placeholder 0 means no picture.
    boolean hasImage = status != null && status.placeholderRes != 0;
    imageView.setVisibility(hasImage ? VISIBLE : GONE);
    if (hasImage) {
      imageView.setImageResource(status.placeholderRes);
    }
    show(titleView, status == null ? null : status.title);
    show(descView, status == null ? null : status.desc);
    show(buttonView, status == null ? null : status.buttonText);
    if (status != null && status.buttonListener != null) {
      buttonView.setOnClickListener(status.buttonListener);
    } else {
      // Without a listener any old one is dropped and clicks stop, so a reused view keeps no stale
      // action.
      buttonView.setOnClickListener(null);
      buttonView.setClickable(false);
    }
    // Corners of 2 dp: at density 3 that is a 6 px radius.
    GradientDrawable button = new GradientDrawable();
    button.setCornerRadius(2 * getResources().getDisplayMetrics().density);
    int accent = Color.parseColor("#FE2C55");
    if (status != null && status.buttonStyle == ButtonStyle.BORDER) {
      // BORDER outlines in the accent color with a 1 dp stroke rounded to whole pixels; SOLID or a
      // null status fills instead.
      button.setStroke(Math.round(getResources().getDisplayMetrics().density), accent);
    } else {
      button.setColor(accent);
    }
    // A background resource from the status replaces the drawn button.
    if (status != null && status.buttonBackgroundRes != 0) {
      buttonView.setBackgroundResource(status.buttonBackgroundRes);
    } else {
      buttonView.setBackground(button);
    }
    // At density 2, pad is 24 px, giving 48 px sides and 12 px top and bottom.
    int pad = Math.round(12 * getResources().getDisplayMetrics().density);
    buttonView.setPadding(2 * pad, pad / 2, 2 * pad, pad / 2);
    // Color 0 leaves the existing background as it is; nothing clears it here.
    if (status != null && status.backgroundColorRes != 0) {
      setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), status.backgroundColorRes));
    }
  }

  private static void show(TextView view, CharSequence text) {
    view.setText(text);
    // Null or zero-length text hides the view, after the text is set so no stale text lingers.
    view.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
  }

  /** Light mode uses dark text, dark mode light text. */
  public void setColorMode(int colorMode) {
    int primary = colorMode == ColorModeManager.DARK ? Color.WHITE : Color.parseColor("#161823");
    int secondary = colorMode == ColorModeManager.DARK ? Color.parseColor("#80FFFFFF") : Color.parseColor("#80161823");
    titleView.setTextColor(primary);
    buttonView.setTextColor(primary);
    descView.setTextColor(secondary);
  }
}

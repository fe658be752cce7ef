package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.view.View;

/** What a {@link DmtDefaultView} shows: a picture, a title, a description and a button. */
public class DmtDefaultStatus {
  public int placeholderRes;
  public CharSequence title;
  public CharSequence desc;
  public CharSequence buttonText;
  public View.OnClickListener buttonListener;
  public ButtonStyle buttonStyle = ButtonStyle.SOLID;
  /** Page background, a color resource; 0 leaves it clear. */
  public int backgroundColorRes;
  /** The button's background drawable; 0 draws it by its style. */
  public int buttonBackgroundRes;

  public static class Builder {
    protected final Context context;
    /** The status being built. */
    public final DmtDefaultStatus status = new DmtDefaultStatus();

    public Builder(Context context) {
      this.context = context;
    }

    private CharSequence text(int resId) {
      return context.getString(resId);
    }

    public Builder title(int resId) {
      status.title = text(resId);
      return this;
    }

    public Builder setTitle(int resId) {
      return title(resId);
    }

    public Builder setEmptyText(int resId) {
      return title(resId);
    }

    public Builder desc(int resId) {
      status.desc = text(resId);
      return this;
    }

    public Builder setDescription(int resId) {
      return desc(resId);
    }

    public Builder setDesc(int resId) {
      return desc(resId);
    }

    public Builder placeholder(int drawableRes) {
      status.placeholderRes = drawableRes;
      return this;
    }

    public Builder button(int resId, View.OnClickListener listener) {
      status.buttonText = text(resId);
      status.buttonListener = listener;
      return this;
    }

    public Builder setButton(ButtonStyle style, int resId, View.OnClickListener listener) {
      status.buttonStyle = style;
      return button(resId, listener);
    }

    /** A button text with no action of its own; clicks go to the page's click listener. */
    public Builder setEmptyActionText(int resId) {
      status.buttonText = text(resId);
      return this;
    }

    /** A button of the style with the text, running the listener. */
    public Builder additionalSpec(ButtonStyle style, int resId, View.OnClickListener listener) {
      return setButton(style, resId, listener);
    }

    public Builder setButtonBackground(int drawableRes) {
      status.buttonBackgroundRes = drawableRes;
      return this;
    }

    /** A standard page showing the status. */
    public DmtDefaultView build() {
      DmtDefaultView view = new DmtDefaultView(context);
      view.setStatus(status);
      return view;
    }

    public Builder setBackgroundColor(int colorRes) {
      status.backgroundColorRes = colorRes;
      return this;
    }

    public DmtDefaultStatus getProperty() {
      return status;
    }

    public DmtDefaultStatus getConfig() {
      return status;
    }

    public DmtDefaultStatus getStatus() {
      return status;
    }
  }
}

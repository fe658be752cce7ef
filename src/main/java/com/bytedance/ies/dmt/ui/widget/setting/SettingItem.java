package com.bytedance.ies.dmt.ui.widget.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;

/** A settings row: its title at the start and a place at the end (the decor layout) for its control. */
public class SettingItem extends LinearLayout {
  protected DmtTextView titleView;
  protected FrameLayout decorLayout;

  public SettingItem(Context context) {
    this(context, null);
  }

  public SettingItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SettingItem(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  /** Makes the row's views; subclasses add theirs after calling this. */
  public void initView() {
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    int pad = Math.round(16 * getResources().getDisplayMetrics().density);
    setPadding(pad, pad, pad, pad);
    titleView = new DmtTextView(getContext());
    titleView.setTextSize(15);
    addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    decorLayout = new FrameLayout(getContext());
    addView(decorLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public FrameLayout getDecorLayout() {
    return decorLayout;
  }

  public void setTitle(CharSequence title) {
    titleView.setText(title);
  }
}

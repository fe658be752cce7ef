/*
 * Builds a title bar in code inside a RelativeLayout. It has a 48dp square start image showing the
 * back drawable, a 48dp end image hidden at first, and a single-line title. Both buttons are
 * vertically centered against the parent's start and end edges, and the title is centered in the
 * whole bar rather than between the buttons. The first title comes from the inflating layout's
 * android:title attribute, and setTitle replaces it later. Subclasses reach all three views
 * through the protected fields.
 */
package com.bytedance.ies.dmt.ui.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;

/**
 * A title bar: an image button at the start (a back arrow), the title in the middle (from the layout's
 * android:title, or setTitle) and an image button at the end.
 */
public class ButtonTitleBar extends RelativeLayout {
  protected final ImageView startBtn;
  protected final ImageView endBtn;
  protected final DmtTextView titleView;

  public ButtonTitleBar(Context context) {
    this(context, null);
  }

  public ButtonTitleBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ButtonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // 48dp converted to pixels and rounded; for example, density 3 gives 144 pixels for each
    // button side.
    int size = Math.round(48 * getResources().getDisplayMetrics().density);
    startBtn = new ImageView(context);
    startBtn.setScaleType(ImageView.ScaleType.CENTER);
    startBtn.setImageResource(R.drawable.ui_widgets_titlebar_back);
    LayoutParams start = new LayoutParams(size, size);
    start.addRule(ALIGN_PARENT_START);
    start.addRule(CENTER_VERTICAL);
    addView(startBtn, start);
    endBtn = new ImageView(context);
    endBtn.setScaleType(ImageView.ScaleType.CENTER);
    // Stays hidden until a caller shows it through getEndBtn.
    endBtn.setVisibility(GONE);
    LayoutParams end = new LayoutParams(size, size);
    end.addRule(ALIGN_PARENT_END);
    end.addRule(CENTER_VERTICAL);
    addView(endBtn, end);
    titleView = new DmtTextView(context);
    titleView.setTextSize(17);
    titleView.setGravity(Gravity.CENTER);
    titleView.setSingleLine(true);
    LayoutParams title = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    title.addRule(CENTER_IN_PARENT);
    addView(titleView, title);
    // Reads android:title from attrs; with null attrs or no title set, getText returns null and
    // the title shows empty.
    TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
    titleView.setText(a.getText(0));
    // The typed array must be recycled once read and not used afterwards.
    a.recycle();
  }

  public ImageView getStartBtn() {
    return startBtn;
  }

  public ImageView getEndBtn() {
    return endBtn;
  }

  public DmtTextView getTitleView() {
    return titleView;
  }

  public void setTitle(CharSequence title) {
    titleView.setText(title);
  }

  public void setTitle(int resId) {
    titleView.setText(resId);
  }
}

package com.bytedance.ies.dmt.ui.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's tab strip: tabs may use a custom layout and padding of their own, may stretch to fill
 * the width when they are few, and tell a listener when clicked (before they are selected).
 */
public class DmtTabLayout extends TabLayout {
  /** Told of a click on a tab; either name may be overridden. */
  public interface OnTabClickListener {
    default void onTabClick(Tab tab) {
      onTabSelected(tab);
    }

    default void onTabSelected(Tab tab) {}
  }

  public static class Tab extends com.bytedance.ies.dmt.ui.widget.tablayout.Tab {}

  private int customTabViewResId;
  private int[] tabPadding;
  private OnTabClickListener onTabClickListener;

  public DmtTabLayout(Context context) {
    super(context);
  }

  public DmtTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DmtTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected TabLayout.Tab createTabFromPool() {
    return new Tab();
  }

  @Override
  public Tab getTabAt(int index) {
    return (Tab) super.getTabAt(index);
  }

  @Override
  public void addTab(TabLayout.Tab tab, int position, boolean setSelected) {
    if (customTabViewResId != 0 && tab.getCustomView() == null) {
      tab.setCustomView(customTabViewResId);
    }
    super.addTab(tab, position, setSelected);
    if (tabPadding != null) {
      ViewCompat.setPaddingRelative(tab.view, tabPadding[0], tabPadding[1], tabPadding[2], tabPadding[3]);
    }
    tab.view.setOnClickListener(v -> {
      if (onTabClickListener != null) {
        onTabClickListener.onTabClick((Tab) tab);
      }
    });
  }

  /** The layout each new tab shows; its {@code android.R.id.text1} text view gets the tab's title. */
  public void setCustomTabViewResId(int layoutResId) {
    customTabViewResId = layoutResId;
  }

  public void setTabPadding(int start, int top, int end, int bottom) {
    tabPadding = new int[] {start, top, end, bottom};
    for (int i = 0; i < getTabCount(); i++) {
      ViewCompat.setPaddingRelative(getTabAt(i).view, start, top, end, bottom);
    }
  }

  /** With {@code true}, scrollable tabs that are fewer than the width stretch to fill it. */
  public void setAutoFillWhenScrollable(boolean autoFill) {
    setTabMode(autoFill ? MODE_AUTO : MODE_SCROLLABLE);
  }

  public void setOnTabClickListener(OnTabClickListener listener) {
    onTabClickListener = listener;
  }
}

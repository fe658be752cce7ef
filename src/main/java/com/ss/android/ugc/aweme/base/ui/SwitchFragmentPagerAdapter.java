package com.ss.android.ugc.aweme.base.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.ss.android.ugc.aweme.homepage.api.interaction.PageActionEvent;
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager;

import java.util.ArrayList;
import java.util.List;

/** Pages made from a list of fragment classes, each with its tag, width and arguments. */
public class SwitchFragmentPagerAdapter extends FragmentPagerAdapter {
  /** One page: made from its class with its arguments when first shown. */
  public static final class PagerItem {
    public final Class<? extends Fragment> fragmentClass;
    public final String tag;
    public final float pageWidth;
    public final Bundle arguments;

    PagerItem(Class<? extends Fragment> fragmentClass, String tag, float pageWidth, Bundle arguments) {
      this.fragmentClass = fragmentClass;
      this.tag = tag;
      this.pageWidth = pageWidth;
      this.arguments = arguments;
    }
  }

  /** The pages, in order. */
  public static class PagerItems {
    public final List<PagerItem> items = new ArrayList<>();
    /** The pager that shows these pages, once it is set up. */
    public ViewPager pager;

    public PagerItems add(Class<? extends Fragment> fragmentClass, String tag) {
      items.add(new PagerItem(fragmentClass, tag, 1f, null));
      return this;
    }

    /** Puts the page at {@code position}; {@code pageWidth} is its share of the pager's width. */
    public PagerItems add(Class<? extends Fragment> fragmentClass, String tag, int position, float pageWidth, Bundle arguments) {
      items.add(Math.max(0, Math.min(position, items.size())), new PagerItem(fragmentClass, tag, pageWidth, arguments));
      return this;
    }

    public PagerItems addWithArguments(Class<? extends Fragment> fragmentClass, String tag, int position, float pageWidth, Bundle arguments) {
      return add(fragmentClass, tag, position, pageWidth, arguments);
    }

    /** Whether the pager shows the page of {@code tag} now. */
    public boolean isCurrentPage(String tag) {
      int current = pager == null ? -1 : pager.getCurrentItem();
      return current >= 0 && current < items.size() && items.get(current).tag.equals(tag);
    }

    /** Gives {@code observer} the page actions of the owner's screen while the owner's view stands. */
    public void observePageAction(Fragment owner, Observer<PageActionEvent> observer) {
      ScrollSwitchStateManager.obtain(owner.requireActivity()).pageAction.observe(owner.getViewLifecycleOwner(), observer);
    }
  }

  private final PagerItems pages;

  public SwitchFragmentPagerAdapter(FragmentManager fm, PagerItems pages) {
    super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    this.pages = pages;
  }

  @Override
  public Fragment getItem(int position) {
    PagerItem item = pages.items.get(position);
    try {
      Fragment fragment = item.fragmentClass.getDeclaredConstructor().newInstance();
      if (item.arguments != null) {
        fragment.setArguments(item.arguments);
      }
      return fragment;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot make page " + item.tag, e);
    }
  }

  @Override
  public int getCount() {
    return pages.items.size();
  }

  @Override
  public float getPageWidth(int position) {
    return pages.items.get(position).pageWidth;
  }
}

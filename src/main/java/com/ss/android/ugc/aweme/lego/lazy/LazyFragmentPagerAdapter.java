/*
 * Drives a ViewPager with fragments held in one FragmentManager. instantiateItem and destroyItem
 * queue attach, add and detach steps on one shared transaction, and finishUpdate commits it and
 * clears it. setPrimaryItem moves menu visibility and the user-visible hint to the front page. The
 * pager has to call finishUpdate after each batch, or the queued steps stay uncommitted.
 */
package com.ss.android.ugc.aweme.lego.lazy;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter whose pages are fragments of one fragment manager. A page's fragment is asked for
 * (getItem) only when the pager first needs that page; a page that leaves the pager's window is
 * detached, not destroyed, and comes back from the manager by its tag.
 */
public abstract class LazyFragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;
    /**
     * Open transaction for the current batch; it is null between batches and is created by the
     * first instantiate or destroy call.
     */
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;

    public LazyFragmentPagerAdapter(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public abstract Object getItem(ViewGroup container, int position);

    /**
     * The tag comes from the container's id and the given id. For example, container 7 and
     * position 3 give "android:switcher:7:3", so a page keeps one tag across detach and reattach.
     */
    protected static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        String name = makeFragmentName(container.getId(), position);
        // A page detached earlier is still in the manager under its tag, so it is reattached
        // rather than built again by getItem.
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            mCurTransaction.attach(fragment);
        } else {
            fragment = (Fragment) getItem(container, position);
            mCurTransaction.add(container.getId(), fragment, name);
        }
        // Pages other than the front one start hidden from the menu and marked not visible to the
        // user.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // The commit runs synchronously, so the fragments have their views by the time this
            // returns. Allowing state loss keeps a commit made after the activity saved its state
            // from throwing.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}

/*
 * Serves a pager with the fragments in a caller-supplied list, paired index for index with a list
 * of integer ids. Each overridden method first asks PatchProxy with patchRedirect and returns its
 * result when isSupported is true; otherwise it reads the two lists. getItemPosition reports
 * POSITION_NONE for fragments no longer in the list. That lets the pager destroy them after the
 * lists change and it is notified, and destroyItem then removes them from the manager.
 */
package com.ss.android.ugc.aweme.comment.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.ies.uikit.base.AbsFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.comment.list.JediAdapterKt;

import java.util.List;

public class CommentPageFragmentAdapter<T extends AbsFragment> extends FragmentPagerAdapter {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Shared with callers, who may change it before notifying the pager; itemIds must stay the
     * same length so each pager position has an id.
     */
    public List<T> fragments;
    public List<Integer> itemIds;
    private FragmentManager fragmentManager;

    public CommentPageFragmentAdapter(FragmentManager fragmentManager, List<T> fragments, List<Integer> itemIds) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.itemIds = itemIds;
    }

    /**
     * Removes the fragment outright instead of the base class's detach, so it is not kept in the
     * manager. Allowing state loss lets this commit run even after state has been saved.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.proxy(new Object[]{container, Integer.valueOf(position), object}, this, patchRedirect, false, 63686).isSupported) {
            return;
        }
        FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
        fragmentTransaction.remove((Fragment) object);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63688);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return this.fragments.size();
    }

    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 63685);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return (Fragment) this.fragments.get(position);
    }

    /**
     * FragmentPagerAdapter builds fragment tags from this id, so ids must be distinct per page;
     * for example, id 3 stays with its fragment even if its position changes.
     */
    public long getItemId(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 63687);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return (long) this.itemIds.get(i).intValue();
    }

    /**
     * Uses equals lookup, so a fragment moved from index 2 to 0 reports 0, and a fragment present
     * twice reports its first index.
     */
    public int getItemPosition(Object object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 63692);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // -2 is POSITION_NONE: the fragment is no longer in the list
        return this.fragments.contains(object) ? this.fragments.indexOf(object) : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 63693);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        Fragment fragment = (Fragment) this.fragments.get(position);
        // Only JediAdapterKt fragments supply a title; any other fragment gets an empty string.
        return fragment instanceof JediAdapterKt ? ((JediAdapterKt) fragment).getTitle() : "";
    }
}

/*
 * Pager adapter that serves home page fragments from a list supplied by the caller. getCount and
 * getItem both read that one list, so the page count and each page always agree.
 */
package com.ss.android.ugc.aweme.main;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.lego.lazy.LazyFragmentPagerAdapter;

import java.util.ArrayList;

public class HomePageAdapter extends LazyFragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ArrayList<Fragment> fragments;

    public HomePageAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        super(fragmentManager);
        // The list is kept by reference, not copied. Adding or removing fragments in the caller's
        // list changes what this adapter reports, and a null list makes getCount throw.
        this.fragments = fragments;
    }

    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 136692);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.fragments.size();
    }

    public final Object getItem(ViewGroup viewGroup, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(position)}, this, changeQuickRedirect, false, 136693);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // The position must lie between 0 and getCount()-1, and any other value throws
        // IndexOutOfBoundsException. The container argument plays no part in choosing the
        // fragment.
        return this.fragments.get(position);
    }
}

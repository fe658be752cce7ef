/*
 * Serves a fixed list of fragments to a ViewPager: the page count is the list size and each page
 * is the fragment at that index. Each public method first offers its call to the Robust patch hook
 * and returns the patched result when one is installed.
 */
package com.ss.android.ugc.aweme.sticker.prop.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment;

import java.util.List;

public class StickerPropFragmentAdapter<T extends AmeBaseFragment> extends FragmentPagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private List<T> items;

    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 185885);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.items.size();
    }

    public Fragment getItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 185884);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return this.items.get(position);
    }

    /**
     * The item id is the position itself, so the fragment manager finds a page's fragment by index
     * and calls getItem only when none is stored for it.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    public StickerPropFragmentAdapter(FragmentManager fragmentManager, List<T> list) {
        super(fragmentManager);
        this.items = list;
    }
}

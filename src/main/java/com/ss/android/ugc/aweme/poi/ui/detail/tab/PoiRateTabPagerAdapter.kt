/*
 * Pager adapter that pairs fragments with titles by position. getCount and getItem read the
 * fragments list, and getPageTitle reads the titles array. fragments must be assigned before the
 * pager first asks for a count or an item. titles needs at least as many entries as there are
 * fragments, or getPageTitle goes out of bounds.
 */
package com.ss.android.ugc.aweme.poi.ui.detail.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PoiRateTabPagerAdapter(
    fragmentManager: FragmentManager,
    private val titles: Array<String>
) : FragmentPagerAdapter(fragmentManager) {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so set it
     * before the adapter is attached to a pager.
     */
    lateinit var fragments: List<Fragment>
    override fun getCount(): Int {
        val proxy = PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 153667)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else fragments.size
    }

    override fun getItem(position: Int): Fragment {
        val proxy = PatchProxy.proxy(arrayOf<Any>(Integer.valueOf(position)), this, quickRedirect, false, 153666)
        return if (proxy.isSupported) {
            proxy.result as Fragment
        } else fragments[position]
    }

    /**
     * Unlike the other overrides, this one does not consult PatchProxy.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}

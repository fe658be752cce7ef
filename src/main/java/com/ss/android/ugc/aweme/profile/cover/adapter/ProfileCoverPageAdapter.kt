/*
 * Gives a view pager a fixed list of fragments and their titles through FragmentPagerAdapter. Each
 * override first calls PatchProxy.proxy, and when the result is supported it returns the patched
 * value. Otherwise it looks up the two lists.
 */
package com.ss.android.ugc.aweme.profile.cover.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ProfileCoverPageAdapter(
    @JvmField val fragmentManager: FragmentManager,
    @JvmField val fragments: List<Fragment>,
    @JvmField val fragmentTitles: List<String>
) : FragmentPagerAdapter(fragmentManager) {
    /**
     * The page count comes from fragments alone, so fragmentTitles may differ in length without
     * changing the number of pages.
     */
    override fun getCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 155883)
        return if (result.isSupported) {
            result.result as Int
        } else fragments.size

    }

    override fun getItem(position: Int): Fragment {
        val result = PatchProxy.proxy(arrayOf<Any>(position), this, changeQuickRedirect, false, 155882)
        return if (result.isSupported) {
            result.result as Fragment
        } else if (position >= 0 && position < fragments.size) {
            fragments[position]
        } else {
            throw IndexOutOfBoundsException("position $position, size ${fragments.size}")
        }

    }

    override fun getPageTitle(position: Int): CharSequence? {
        val result = PatchProxy.proxy(arrayOf<Any>(position), this, changeQuickRedirect, false, 155884)
        return if (result.isSupported) {
            result.result as CharSequence?
        } else if (position >= 0 && position < fragmentTitles.size) {
            fragmentTitles[position]
        } else {
            ""
        }

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

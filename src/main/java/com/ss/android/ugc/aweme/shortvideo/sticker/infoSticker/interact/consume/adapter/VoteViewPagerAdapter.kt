/*
 * Pager adapter that serves pages straight from the public fragments list: the page count is the
 * list size, and page i is the fragment at position i.
 */
package com.ss.android.ugc.aweme.shortvideo.sticker.infoSticker.interact.consume.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class VoteViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Callers fill this list, and its order is the page order. The adapter reads it directly on
     * every call.
     */
    @JvmField
    val fragments: MutableList<Fragment> = ArrayList()

    override fun getCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 179258)
        if (result.isSupported) {
            return result.result as Int
        }
        return fragments.size
    }

    override fun getItem(i: Int): Fragment {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(i), this, quickRedirect, false, 179257)
        if (result.isSupported) {
            return result.result as Fragment
        }
        // An index outside 0 until size throws IndexOutOfBoundsException.
        return fragments[i]
    }

    companion object {

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Keeps a list of page fragments for a FragmentPagerAdapter and drives the pages that implement
 * ILazyLoad. dispatchUserVisibility marks only the page at the given index visible and every other
 * lazy page hidden. loadLazyPage asks one page whether it should load before loading it.
 * Subclasses fill the protected list, and its order is taken as the pager order.
 */
package com.ss.android.ugc.aweme.friends.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 支持懒加载的 FragmentPagerAdapter 类
 */
abstract class LazyLoadPageAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    /**
     * 存放 page 的 List
     */
    protected val fragments: MutableList<Fragment?> = ArrayList()

    /**
     * 分发屏幕可见信息，当前可见的 page 是 ILazyLoad 设置屏幕可见标识
     */
    fun dispatchUserVisibility(position: Int) {
        if (PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 111828).isSupported) {
            return
        }
        // A position outside the list marks every lazy page not visible. Null entries and pages
        // that are not ILazyLoad are skipped.
        for ((index, fragment) in fragments.withIndex()) {
            if (fragment is ILazyLoad) {
                (fragment as ILazyLoad).setUserVisible(index == position)
            }
        }
    }

    /**
     * 懒加载某个 page
     */
    fun loadLazyPage(position: Int) {
        // An empty list, a negative or out-of-range position, or a non-lazy page at the position
        // makes this a no-op rather than throwing.
        if (PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 111830).isSupported
            || PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 111829)
                    .isSupported
            || fragments.isNullOrEmpty()
            || fragments.size <= position
            || position < 0
            || fragments[position] !is ILazyLoad) {
            return
        }
        val lazyLoad = fragments[position] as ILazyLoad
        if (lazyLoad.shouldLoad()) {
            lazyLoad.loadPage()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

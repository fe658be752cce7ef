/*
 * Process-wide registry of fragment classes paired with tab titles. registerFragment appends pairs
 * in call order. getFragmentTabs returns the backing list itself, so tabs registered after a read
 * still show up in it.
 */
package com.ss.android.ugc.aweme.property

import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object FragmentTabRegistry {

    /**
     * Duplicates are not filtered, so registering the same class twice yields two entries.
     */
    private val fragmentTabs = ArrayList<Pair<Class<out Fragment>, String>>()

    @JvmStatic
    fun registerFragment(clazz: Class<out Fragment>, title: String) {
        val redirect = tabRedirect
        // Robust hot-patch dispatch
        if (PatchProxy.proxy(
                arrayOf(clazz, title),
                null,
                redirect,
                true,
                161248
            ).isSupported
        ) {
            // A patch reported the call as handled, so the pair is not added to the list.
            return
        }
        fragmentTabs.add(clazz to title)
    }

    @JvmStatic
    fun getFragmentTabs(): List<Pair<Class<out Fragment>, String>> {
        return fragmentTabs
    }

    @JvmField
    var tabRedirect: ChangeQuickRedirect? = null
}

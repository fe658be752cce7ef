/*
 * Function object that tests whether a view is exactly a TextTitleBar.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import android.view.View
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object TextTitleBarMatcher : Function1<View, Boolean> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(view: View): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 62212)
        // Compares runtime classes for equality instead of using an is check, so a subclass of
        // TextTitleBar returns false.
        return if (proxy.isSupported) (proxy.result as Boolean) else view::class.java == TextTitleBar::class.java
    }
}

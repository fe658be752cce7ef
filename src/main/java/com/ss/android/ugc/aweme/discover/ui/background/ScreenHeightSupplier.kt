/*
 * Returns the screen height that ScreenUtils reports for the application context, as a () -> Int
 * object that can be passed wherever such a function is taken.
 */
package com.ss.android.ugc.aweme.discover.ui.background

import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.base.utils.ScreenUtils

object ScreenHeightSupplier : () -> Int {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 89904)
        // When a redirect stored in changeQuickRedirect handles the call, its value replaces the
        // lookup.
        if (result.isSupported) {
            return result.result as Int
        } else {
            return ScreenUtils.getScreenHeight(AppContextManager.getApplicationContext())
        }
    }
}

/*
 * Converts density-independent pixel values to whole screen pixels using the application context,
 * and each overload first lets a PatchProxy hook supply the result instead.
 */
package com.ss.android.ugc.aweme.detail.base

import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object DipUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun dipToPx(dip: Int): Int {
        val changeQuickRedirect = DipUtils.changeQuickRedirect
        val result = PatchProxy.proxy(arrayOf<Any>(dip), null, changeQuickRedirect, true, 81512)
        // The converted value is truncated toward zero by toInt(), so a conversion yielding 2.75
        // pixels returns 2.
        return if (result.isSupported) result.result as Int else UIUtils.dip2Px(AppContextManager.applicationContext, dip.toFloat()).toInt()
    }

    @JvmStatic
    fun dipToPx(dip: Float): Int {
        val changeQuickRedirect = DipUtils.changeQuickRedirect
        val result = PatchProxy.proxy(arrayOf<Any>(dip), null, changeQuickRedirect, true, 81513)
        return if (result.isSupported) result.result as Int else UIUtils.dip2Px(AppContextManager.applicationContext, dip).toInt()
    }
}

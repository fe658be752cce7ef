/*
 * Supplies the current screen width as a parameterless Int function, reading it through UIUtils
 * with the application context, so callers pass no context.
 */
package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.detail.widget

import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object ScreenWidthProvider : () -> Int {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 66648)
        // A supported patch result is returned instead of the measured width.
        if (result.isSupported) return result.result as Int
        return UIUtils.getScreenWidth(AppContextManager.getApplicationContext())
    }
}

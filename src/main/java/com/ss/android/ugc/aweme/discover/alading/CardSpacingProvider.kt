/*
 * Supplies an 8 dp spacing in pixels as a function object, so it can be passed wherever a () ->
 * Int is expected, and it recomputes the value on each call.
 */
package com.ss.android.ugc.aweme.discover.alading

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.utils.UnitUtils

object CardSpacingProvider : () -> Int {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 83825)
        return if (result.isSupported)
            result.result as Int
        else
            UnitUtils.dp2px(8.0)
    }
}

/*
 * Reads the need_recode boolean experiment from ABTestManager, which defaults to true.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("need_recode")
object NeedRecode {
    @Group
    const val OPTIOIN_FALSE = false

    @Group(true)
    const val OPTIOIN_TRUE = true

    @JvmStatic
    fun getValue(): Boolean {
        var PatchRedrect = changeQuickRedirect
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), null, PatchRedrect, true, 161524)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return ABTestManager.getInstance().getBooleanValue(NeedRecode::class.java, true, "need_recode", 31744, true)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

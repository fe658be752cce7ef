/*
 * Returns the default_enable_long_video boolean experiment value from ABTestManager, or false when
 * no group is assigned.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("default_enable_long_video")
object LongVideoDefaultUseLong {
    @Group(true)
    const val OPTIOIN_FALSE = false

    @Group
    const val OPTIOIN_TRUE = true

    @JvmStatic
    fun getValue(): Boolean {
        var PatchRedrect = changeQuickRedirect
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), null, PatchRedrect, true, 161509)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return ABTestManager.getInstance().getBooleanValue(LongVideoDefaultUseLong::class.java, true, "default_enable_long_video", 31744,
                false)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

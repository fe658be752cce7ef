/*
 * Wraps the A/B option "enable_sat_camera". getValue asks ABTestManager.useOption for it with the
 * class, key and fixed arguments. When PatchProxy reports the call as handled, getValue returns
 * the proxy's Boolean instead.
 */
package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey("enable_sat_camera")
object EnableSATCamera {
    @Group(true)
    const val OPTIOIN_FALSE = false
    @Group
    const val OPTIOIN_TRUE = true
    @JvmStatic
    fun getValue(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 165889)
        return if (result.isSupported) result.result as Boolean else {
            ABTestManager.getInstance().useOption(
                EnableSATCamera::class.java,
                true,
                "enable_sat_camera",
                31744,
                false
            )
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

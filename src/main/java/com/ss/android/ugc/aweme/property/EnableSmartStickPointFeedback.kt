/*
 * Exposes the boolean experiment switch "enable_smart_stick_point_feedback": getValue first asks
 * PatchProxy with changeQuickRedirect, and only when that result is unsupported does it read
 * ABTestManager, whose fallback is false.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey(value = "enable_smart_stick_point_feedback")
object EnableSmartStickPointFeedback {
    /**
     * The isDefault group holds false, the same value getValue passes as the lookup fallback.
     */
    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_FALSE = false
    @JvmField
    @Group
    val OPTIOIN_TRUE = true

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Boolean{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 161424)
        if (result.isSupported) {
            // The supported result must be a non-null Boolean, or this cast throws.
            return result.result as Boolean
        } else {
            return ABTestManager.getInstance().getBooleanValue(EnableSmartStickPointFeedback::class.java, true, "enable_smart_stick_point_feedback", 31744, false)
        }
    }
}

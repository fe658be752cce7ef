/*
 * Provides the boolean experiment keyed "effect_portal_optimization", a key that differs from the
 * object's name; getValue prefers a supported PatchProxy result, and otherwise uses ABTestManager
 * with fallback false.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey(value = "effect_portal_optimization")
object EnableUseNewEffectIconUI {
    /**
     * The isDefault group is false, the value used as the fallback in getValue.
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
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 161443)
        if (result.isSupported) {
            // This cast throws if the supported result is null or not a Boolean.
            return result.result as Boolean
        } else {
            return ABTestManager.getInstance().getBooleanValue(EnableUseNewEffectIconUI::class.java, true, "effect_portal_optimization", 31744, false)
        }
    }
}

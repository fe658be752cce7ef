/*
 * Reads the boolean experiment "enable_vboost_opt": getValue returns a supported PatchProxy result
 * for changeQuickRedirect, or else ABTestManager's value with false as fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey(value = "enable_vboost_opt")
object EnableVboostOpt {
    /**
     * false is the isDefault group and also the lookup fallback.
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
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 161450)
        if (result.isSupported) {
            // This cast throws if the supported result is null or not a Boolean.
            return result.result as Boolean
        } else {
            return ABTestManager.getInstance().getBooleanValue(EnableVboostOpt::class.java, true, "enable_vboost_opt", 31744, false)
        }
    }
}

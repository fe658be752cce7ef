/*
 * Exposes the boolean experiment "enable_tt_265_decoder"; getValue takes a supported PatchProxy
 * result for changeQuickRedirect when one comes back, and otherwise reads ABTestManager with false
 * as fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey(value = "enable_tt_265_decoder")
object EnableTT265Decoder {
    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_FALSE = false
    @JvmField
    @Group
    val OPTIOIN_TRUE = true

    /**
     * Public and mutable; getValue passes its current value to PatchProxy on each call.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Boolean{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 161434)
        if (result.isSupported) {
            // A null or non-Boolean supported result makes this cast throw.
            return result.result as Boolean
        } else {
            return ABTestManager.getInstance().getBooleanValue(EnableTT265Decoder::class.java, true, "enable_tt_265_decoder", 31744, false)
        }
    }
}

/*
 * Reads the boolean experiment "enable_three_buffer": a supported PatchProxy result for
 * changeQuickRedirect wins, and otherwise ABTestManager supplies the value, defaulting to false.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey(value = "enable_three_buffer")
object EnableThreeBuffer {
    /**
     * The default group is false, matching the fallback argument in getValue.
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
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 161435)
        if (result.isSupported) {
            return result.result as Boolean
        } else {
            // Only reached when the PatchProxy result is unsupported; otherwise the experiment
            // lookup is skipped entirely.
            return ABTestManager.getInstance().getBooleanValue(EnableThreeBuffer::class.java, true, "enable_three_buffer", 31744, false)
        }
    }
}

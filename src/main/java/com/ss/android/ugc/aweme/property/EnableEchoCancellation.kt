/*
 * Reads the enable_echo_cancellation A/B flag. The value getter checks PatchProxy first and falls
 * back to ABTestManager.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@ABKey("enable_echo_cancellation")
object EnableEchoCancellation {

    /**
     * The default group, false, mirrors the fallback literal passed to getBooleanValue.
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
    val value: Boolean
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 161374)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return ABTestManager.getInstance()
                .getBooleanValue(EnableEchoCancellation::class.java, true, "enable_echo_cancellation", 31744, false)
        }
}

/*
 * Turns the integer experiment "enable_soft_encode_acc" into a boolean: getValue tries PatchProxy
 * with changeQuickRedirect first, and otherwise reads the int from ABTestManager with fallback 0
 * and compares it with TRUE.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey(value = "enable_soft_encode_acc")
object EnableSoftEncodeAcc {
    @JvmField
    @Group(isDefault = true)
    val FALSE = 0
    @JvmField
    @Group
    val TRUE = 1

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Boolean{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 161425)
        if (result.isSupported) {
        return result.result as Boolean
    } else {
            // Only an exact 1 yields true; 0, which is the fallback, or any other number such as 2
            // yields false.
            if (ABTestManager.getInstance().getIntValue(EnableSoftEncodeAcc::class.java, true, "enable_soft_encode_acc", 31744, 0)
                    == TRUE) {
                return true
            }
            return false
    }
    }
}

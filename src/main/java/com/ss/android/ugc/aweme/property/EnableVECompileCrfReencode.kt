/*
 * Reads the boolean experiment "enable_ve_compile_crf_reencode"; getValue returns a supported
 * PatchProxy result for changeQuickRedirect when present, and otherwise ABTestManager's value with
 * fallback false.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey(value = "enable_ve_compile_crf_reencode")
object EnableVECompileCrfReencode {
    /**
     * These groups are Booleans, so getValue reads through getBooleanValue; FALSE is both the
     * default group and the fallback.
     */
    @JvmField
    @Group(isDefault = true)
    val FALSE = false
    @JvmField
    @Group
    val TRUE = true

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Boolean{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 161446)
        if (result.isSupported) {
            // A null or non-Boolean supported result makes this cast throw.
            return result.result as Boolean
        } else {
            return ABTestManager.getInstance().getBooleanValue(EnableVECompileCrfReencode::class.java, true, "enable_ve_compile_crf_reencode", 31744, false)
        }
    }
}

/*
 * Exposes the boolean experiment "enable_ve_fast_import", which defaults to on: getValue prefers a
 * supported PatchProxy result, and otherwise asks ABTestManager with fallback true.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey(value = "enable_ve_fast_import")
object EnableVEFastImport {
    @JvmField
    @Group
    val OPTIOIN_FALSE = false
    /**
     * isDefault sits on true here, and the fallback in getValue is true to match.
     */
    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_TRUE = true

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Boolean{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 161447)
        if (result.isSupported) {
            // The supported result must be a non-null Boolean for this cast to succeed.
            return result.result as Boolean
        } else {
            return ABTestManager.getInstance().getBooleanValue(EnableVEFastImport::class.java, true, "enable_ve_fast_import", 31744, true)
        }
    }
}

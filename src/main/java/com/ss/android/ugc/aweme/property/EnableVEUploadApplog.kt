/*
 * Provides the boolean experiment "enable_ve_upload_applog", on by default: a supported PatchProxy
 * result for changeQuickRedirect wins, and otherwise ABTestManager answers with true as fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey(value = "enable_ve_upload_applog")
object EnableVEUploadApplog {
    @JvmField
    @Group
    val OPTIOIN_FALSE = false
    /**
     * true is the isDefault group, matching the fallback argument below.
     */
    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_TRUE = true

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Boolean{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 161449)
        if (result.isSupported) {
            return result.result as Boolean
        } else {
            // Reached only when the PatchProxy result is unsupported; the fallback true means the
            // switch reads as on unless the lookup says otherwise.
            return ABTestManager.getInstance().getBooleanValue(EnableVEUploadApplog::class.java, true, "enable_ve_upload_applog", 31744, true)
        }
    }
}

/*
 * Reads the string experiment value watermark_res_setting from ABTestManager, with an empty string
 * as the fallback that matches DEFAULT. A Robust patch that reports the call supported returns its
 * own string instead.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey("watermark_res_setting")
object WatermarkResSetting {
    @Group(isDefault = true)
    const val DEFAULT = ""

    @JvmStatic
    fun getValue(): String {
        val redirect = changeQuickRedirect
        // Robust hot-patch dispatch
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            null,
            redirect,
            true,
            161715
        )
        if (result.isSupported) {
            // The cast assumes the patch returned a String.
            return result.result as String
        }
        // The empty-string literal duplicates DEFAULT, so change both together.
        return ABTestManager.getInstance().getStringValue(
            WatermarkResSetting::class.java, true, "watermark_res_setting", 31744, ""
        )
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

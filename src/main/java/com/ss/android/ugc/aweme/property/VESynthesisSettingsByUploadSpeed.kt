/*
 * Reads the string experiment value for key ve_synthesis_settings_by_upload_speed from
 * ABTestManager, with an empty string as the fallback that matches OPTIOIN_1. A Robust patch can
 * take over getValue by reporting the call supported, in which case its result is returned.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey("ve_synthesis_settings_by_upload_speed")
object VESynthesisSettingsByUploadSpeed {
    @Group(isDefault = true)
    const val OPTIOIN_1 = ""

    @JvmStatic
    fun getValue(): String {
        val redirect = changeQuickRedirect
        // Robust hot-patch dispatch
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            null,
            redirect,
            true,
            161705
        )
        // The cast assumes the patch returned a String.
        if (result.isSupported) {
            return result.result as String
        }
        // The arguments mirror VESynthesisSettings except for the key, so the two experiments are
        // read independently.
        return ABTestManager.getInstance().getStringValue(
            VESynthesisSettingsByUploadSpeed::class.java,
            true,
            "ve_synthesis_settings_by_upload_speed",
            31744,
            ""
        )
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

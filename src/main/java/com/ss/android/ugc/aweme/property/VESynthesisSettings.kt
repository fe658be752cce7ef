/*
 * Reads the string experiment value for key ve_synthesis_settings from ABTestManager, passing an
 * empty string as the fallback, which matches the default OPTIOIN_1 group. getValue first offers
 * the call to the Robust patch proxy and returns the patched result instead when the proxy reports
 * it supported.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey("ve_synthesis_settings")
object VESynthesisSettings {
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
            161704
        )
        // The cast assumes the patch returned a String and fails otherwise.
        if (result.isSupported) {
            return result.result as String
        }
        return ABTestManager.getInstance().getStringValue(
            VESynthesisSettings::class.java, true, "ve_synthesis_settings", 31744, ""
        )
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

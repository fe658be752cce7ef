/*
 * Reads the boolean experiment flag ve_use_new_effect_algorithm, which has two declared groups:
 * OPTIOIN_FALSE as default and OPTIOIN_TRUE. getValue returns a patched result when the Robust
 * proxy reports one, and otherwise asks ABTestManager.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey("ve_use_new_effect_algorithm")
object VEUseNewEffectAlgorithmApi {
    @Group(isDefault = true)
    const val OPTIOIN_FALSE = false

    @Group
    const val OPTIOIN_TRUE = true

    @JvmStatic
    fun getValue(): Boolean {
        val redirect = changeQuickRedirect
        // Robust hot-patch dispatch
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            null,
            redirect,
            true,
            161706
        )
        // The cast assumes the patch returned a Boolean.
        if (result.isSupported) {
            return result.result as Boolean
        }
        // This false fallback matches the default group OPTIOIN_FALSE, and changing one without
        // the other makes the declared and returned defaults differ.
        return ABTestManager.getInstance().getBooleanValue(
            VEUseNewEffectAlgorithmApi::class.java,
            true,
            "ve_use_new_effect_algorithm",
            31744,
            false
        )
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

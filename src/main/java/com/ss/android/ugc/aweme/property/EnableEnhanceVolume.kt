/*
 * Reads the boolean experiment "use_enhance_volume" through getValue: a Robust patch in
 * changeQuickRedirect may answer first, otherwise ABTestManager returns the value with false as
 * fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("use_enhance_volume")
object EnableEnhanceVolume {
    /**
     * The false held by this group equals the fallback given to getValueOrDefault.
     */
    @Group(true)
    const val OPTIOIN_FALSE = false

    @Group
    const val OPTIOIN_TRUE = true


    @JvmStatic
    fun getValue(): Boolean {
        val changeQuickRedirect = EnableEnhanceVolume.changeQuickRedirect
        val patchProxyResult = PatchProxy.proxy(emptyArray(), null, changeQuickRedirect, true, 161383)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Boolean
        } else ABTestManager.getInstance().getValueOrDefault(
            EnableEnhanceVolume::class.java,
            true,
            "use_enhance_volume",
            31744,
            false
        )
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

/*
 * Reads the boolean experiment "enable_exposure_optmize" through getValue, which uses a supporting
 * Robust patch's result first and otherwise the ABTestManager value with false as fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The key is spelled exactly as the literal in getValue, and any edit must keep the two strings
 * identical.
 */
@ABKey("enable_exposure_optmize")
object EnableExposureOptimize {
    /**
     * Its false value matches the fallback passed below.
     */
    @Group(true)
    const val OPTIOIN_FALSE = false

    @Group
    const val OPTIOIN_TRUE = true


    @JvmStatic
    fun getValue(): Boolean {
        val changeQuickRedirect = EnableExposureOptimize.changeQuickRedirect
        val patchProxyResult = PatchProxy.proxy(emptyArray(), null, changeQuickRedirect, true, 161386)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Boolean
        } else ABTestManager.getInstance().getValueOrDefault(
            EnableExposureOptimize::class.java,
            true,
            "enable_exposure_optmize",
            31744,
            false
        )
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

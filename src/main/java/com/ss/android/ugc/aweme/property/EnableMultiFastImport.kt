/*
 * Reads the boolean experiment "enable_multi_fast_import" through getValue: a supporting Robust
 * patch answers first, otherwise ABTestManager returns the value with false as fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The key is passed again as a literal to getValueOrDefault, so both copies must match.
 */
@ABKey("enable_multi_fast_import")
object EnableMultiFastImport {
    /**
     * This false matches the fallback argument in getValue.
     */
    @Group(true)
    const val OPTIOIN_FALSE = false

    @Group
    const val OPTIOIN_TRUE = true


    @JvmStatic
    fun getValue(): Boolean {
        val changeQuickRedirect = EnableMultiFastImport.changeQuickRedirect
        val patchProxyResult = PatchProxy.proxy(emptyArray(), null, changeQuickRedirect, true, 161397)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Boolean
        } else ABTestManager.getInstance().getValueOrDefault(
            EnableMultiFastImport::class.java,
            true,
            "enable_multi_fast_import",
            31744,
            false
        )
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

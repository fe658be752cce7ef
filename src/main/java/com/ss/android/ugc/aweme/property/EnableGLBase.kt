/*
 * Reads the integer experiment "enable_vesdk_glbase" through getValue: a supporting Robust patch
 * answers first, otherwise ABTestManager supplies the value with 0 as fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("enable_vesdk_glbase")
object EnableGLBase {
    /**
     * OPTION_0 equals the fallback 0 passed in getValue.
     */
    @Group(true)
    const val OPTION_0 = 0

    /**
     * 0x00010000 is 65536, which the constant's name spells out in decimal.
     */
    @Group
    const val OPTION_65536 = 0x00010000

    @JvmStatic
    fun getValue(): Int {
        val changeQuickRedirect = EnableGLBase.changeQuickRedirect
        val patchProxyResult = PatchProxy.proxy(emptyArray(), null, changeQuickRedirect, true, 161388)
        return if (patchProxyResult.isSupported) {
            // A patch must return an Int here or the cast fails.
            patchProxyResult.result as Int
        } else ABTestManager.getInstance().getValueOrDefault(
            EnableGLBase::class.java,
            true,
            "enable_vesdk_glbase",
            31744,
            0
        )
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

/*
 * Reads the boolean experiment "enable_effectplatform_refactor" through getValue, which returns a
 * supporting Robust patch's result if there is one and otherwise the ABTestManager value, falling
 * back to false.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("enable_effectplatform_refactor")
object EnableEffectPlatformRefactor {
    /**
     * DEFAULT is false, equal to the fallback argument in getValue, and the two should change
     * together.
     */
    @Group(true)
    const val DEFAULT = false

    @Group
    const val OPTION_1 = true

    @JvmStatic
    fun getValue(): Boolean {
        val changeQuickRedirect = EnableEffectPlatformRefactor.changeQuickRedirect
        val patchProxyResult = PatchProxy.proxy(emptyArray(), null, changeQuickRedirect, true, 161382)
        return if (patchProxyResult.isSupported) {
            // The cast requires a patch to return a Boolean.
            patchProxyResult.result as Boolean
        } else ABTestManager.getInstance().getValueOrDefault(
            EnableEffectPlatformRefactor::class.java,
            true,
            "enable_effectplatform_refactor",
            31744,
            false
        )
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

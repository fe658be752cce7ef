/*
 * Reads the boolean experiment "enable_effect_async_api" through getValue, which lets a Robust
 * patch answer first and otherwise asks ABTestManager, passing false as the fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("enable_effect_async_api")
object EnableEffectAsyncAPI {
    /**
     * This group's value is the same false that getValueOrDefault falls back to below, so keep the
     * two in step.
     */
    @Group(true)
    const val OPTIOIN_FALSE = false

    @Group
    const val OPTIOIN_TRUE = true


    @JvmStatic
    fun getValue(): Boolean {
        val changeQuickRedirect = EnableEffectAsyncAPI.changeQuickRedirect
        // A patch set in changeQuickRedirect may answer instead, and its result must be a Boolean
        // for the cast.
        val patchProxyResult = PatchProxy.proxy(emptyArray(), null, changeQuickRedirect, true, 161377)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Boolean
        } else ABTestManager.getInstance().getValueOrDefault(
            EnableEffectAsyncAPI::class.java,
            true,
            "enable_effect_async_api",
            31744,
            false
        )
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

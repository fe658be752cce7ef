/*
 * Reads the boolean experiment "use_effect_lru_cache" through getValue, which tries a Robust patch
 * first and otherwise asks ABTestManager, passing true as the fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("use_effect_lru_cache")
object EnableEffectDiskCache {
    @Group
    const val OPTIOIN_FALSE = false

    /**
     * The group flagged true holds true, the same value given as the fallback below, so change
     * both together.
     */
    @Group(true)
    const val OPTIOIN_TRUE = true


    @JvmStatic
    fun getValue(): Boolean {
        val changeQuickRedirect = EnableEffectDiskCache.changeQuickRedirect
        val patchProxyResult = PatchProxy.proxy(emptyArray(), null, changeQuickRedirect, true, 161378)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Boolean
        } else ABTestManager.getInstance().getValueOrDefault(
            EnableEffectDiskCache::class.java,
            true,
            "use_effect_lru_cache",
            31744,
            true
        )
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

/*
 * Serves the boolean experiment "enable_effect_new_engine": getValue returns a patch's result when
 * a Robust patch supports the call, and otherwise returns the ABTestManager value with false as
 * fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * This key string is repeated as a literal inside getValue, and both copies must stay identical.
 */
@ABKey("enable_effect_new_engine")
object EnableEffectNewEngine {
    /**
     * Its false value matches the fallback that getValueOrDefault receives below.
     */
    @Group(true)
    const val OPTIOIN_FALSE = false

    @Group
    const val OPTIOIN_TRUE = true


    @JvmStatic
    fun getValue(): Boolean {
        val changeQuickRedirect = EnableEffectNewEngine.changeQuickRedirect
        val patchProxyResult = PatchProxy.proxy(emptyArray(), null, changeQuickRedirect, true, 161379)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Boolean
        } else ABTestManager.getInstance().getValueOrDefault(
            EnableEffectNewEngine::class.java,
            true,
            "enable_effect_new_engine",
            31744,
            false
        )
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

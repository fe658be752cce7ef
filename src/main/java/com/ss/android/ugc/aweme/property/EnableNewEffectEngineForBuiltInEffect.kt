/*
 * Reads the "enable_new_effect_engine_for_built_in_effect" setting from ABTestManager as a
 * Boolean. FALSE is the group marked as default and TRUE is the alternative.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey("enable_new_effect_engine_for_built_in_effect")
object EnableNewEffectEngineForBuiltInEffect {

    @JvmField
    @Group(isDefault = true)
    val FALSE = false

    @JvmField
    @Group
    val TRUE = true

    /**
     * Nothing is cached here, so every access queries ABTestManager.getInstance() again. The last
     * argument, false, matches the value of the default group FALSE.
     */
    @JvmStatic
    val value: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(EnableNewEffectEngineForBuiltInEffect::class.java,
            true,
            "enable_new_effect_engine_for_built_in_effect",
            31744,
            false)
}

/*
 * Reads a Boolean from ABTestManager under the key "enable_effect_parallel_fwk_qi", whose word
 * order differs from the object's name. OPTIOIN_FALSE is the default group.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey("enable_effect_parallel_fwk_qi")
object EnableQIEffectParallelFwk {

    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_FALSE = false

    @JvmField
    @Group
    val OPTIOIN_TRUE = true

    @JvmStatic
    val value: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(EnableQIEffectParallelFwk::class.java, true, "enable_effect_parallel_fwk_qi", 31744, false)

}

/*
 * Reads the Boolean setting "enable_pre_synthetic" through ABTestManager. FALSE is the default
 * group and TRUE is the other.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey(value = "enable_pre_synthetic")
object EnablePreSynthetic {
    @JvmField
    @Group(isDefault = true)
    val FALSE = false

    @JvmField
    @Group
    val TRUE = true

    /**
     * Each read calls ABTestManager afresh. The trailing false matches the value held by the
     * default group FALSE.
     */
    @JvmStatic
    val value: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(EnablePreSynthetic::class.java, true, "enable_pre_synthetic", 31744, false)
}

/*
 * Exposes "enable_forward_tab" as a flag gated by ForwardReversionEnableExperiment, so the result
 * is true only when both flags are true.
 */
package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.ABTestManager

import kotlin.jvm.JvmStatic

@ABKey("enable_forward_tab")
object ForwardTabExperiment {
    @Group(isDefault = true)
    const val DEFAULT = false

    @Group
    const val ENABLE = true

    @JvmStatic
    val isEnable: Boolean
        get() {
            // This check runs first. When enable_forward_revision is false, the getter returns
            // false without querying "enable_forward_tab".
            if (!ForwardReversionEnableExperiment.isEnable) {
                return false
            }
            return ABTestManager.getInstance().getBooleanValue(ForwardTabExperiment::class.java, true, "enable_forward_tab",31744, DEFAULT)
        }
}

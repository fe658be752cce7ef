/*
 * Reads the boolean A/B flag "enable_forward_revision". ForwardTabExperiment.isEnable depends on
 * it.
 */
package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.ABTestManager

import kotlin.jvm.JvmStatic

@ABKey("enable_forward_revision")
object ForwardReversionEnableExperiment {
    /**
     * The isDefault group here is true, and SHOW_REVERSION is passed as the getter's last
     * argument. NOT_SHOW_REVERSION is the false group.
     */
    @Group(isDefault = true)
    const val SHOW_REVERSION = true

    @Group
    const val NOT_SHOW_REVERSION = false

    @JvmStatic
    val isEnable: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(ForwardReversionEnableExperiment::class.java, true, "enable_forward_revision",31744, SHOW_REVERSION)
}

/*
 * Reads the boolean A/B flag "enable_forward_force_popup" and exposes it as isForceShow, which
 * queries ABTestManager again on every read.
 */
package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.ABTestManager

import kotlin.jvm.JvmStatic

@ABKey("enable_forward_force_popup")
object ForwardForceShowGuideExperiment {
    @Group(isDefault = true)
    const val DEFAULT = false

    @Group
    const val SHOW_FORCE_GUIDE = true

    @JvmStatic
    val isForceShow: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(ForwardForceShowGuideExperiment::class.java, true, "enable_forward_force_popup",31744, DEFAULT)
}

/*
 * Reads the boolean A/B flag "enable_forward_animation_guide". isEnable is recomputed on every
 * access.
 */
package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.ABTestManager

import kotlin.jvm.JvmStatic

@ABKey("enable_forward_animation_guide")
object ForwardGuideEnableExperiment {
    @Group(isDefault = true)
    const val DEFAULT = false

    @Group
    const val SHOW_GUIDE = true

    /**
     * DEFAULT (false), the isDefault group, is passed as the last argument. SHOW_GUIDE (true) is
     * the other group.
     */
    @JvmStatic
    val isEnable: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(ForwardGuideEnableExperiment::class.java, true, "enable_forward_animation_guide",31744, DEFAULT)
}

/*
 * Reads the boolean A/B flag "enable_long_press_forward". isEnable has no backing field, so each
 * read repeats the lookup.
 */
package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.ABTestManager

import kotlin.jvm.JvmStatic

@ABKey("enable_long_press_forward")
object ForwardCommentExperiment {
    @Group(isDefault = true)
    const val DEFAULT = false

    @Group
    const val ENABLE = true

    @JvmStatic
    val isEnable: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(ForwardCommentExperiment::class.java, true, "enable_long_press_forward",31744, DEFAULT)
}

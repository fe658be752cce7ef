/*
 * Reads the boolean A/B flag "intercept_feed_forward_adapter". isEnable has only a getter, so each
 * access repeats the lookup.
 */
package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.ABTestManager

import kotlin.jvm.JvmStatic

@ABKey("intercept_feed_forward_adapter")
object InterceptFeedForwardAdapterExperiment {
    @Group(isDefault = true)
    const val DEFAULT = false

    @Group
    const val ENABLE = true

    @JvmStatic
    val isEnable: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(InterceptFeedForwardAdapterExperiment::class.java, true, "intercept_feed_forward_adapter",31744, DEFAULT)
}

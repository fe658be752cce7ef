/*
 * Reads the boolean A/B flag "allow_empty_repost" from ABTestManager, with no caching.
 */
package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.ABTestManager

import kotlin.jvm.JvmStatic

@ABKey("allow_empty_repost")
object ForwardAllowEmptyContentExperiment {
    @Group(isDefault = true)
    const val DEFAULT = false

    @Group
    const val ENABLE = true

    @JvmStatic
    val isEnable: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(ForwardAllowEmptyContentExperiment::class.java, true, "allow_empty_repost",31744, DEFAULT)
}

/*
 * Reads the boolean A/B flag "enable_quick_repost_panel" on each access to isEnable.
 */
package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.ABTestManager

import kotlin.jvm.JvmStatic

@ABKey("enable_quick_repost_panel")
object ForwardEmojiExperiment {
    @Group(isDefault = true)
    const val DEFAULT = false

    @Group
    const val ENABLE = true

    @JvmStatic
    val isEnable: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(ForwardEmojiExperiment::class.java, true, "enable_quick_repost_panel",31744, DEFAULT)
}

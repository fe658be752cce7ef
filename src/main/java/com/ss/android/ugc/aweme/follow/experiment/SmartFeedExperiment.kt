/*
 * Reads the is_smart_feed integer experiment and reports it enabled only when the value equals
 * ENABLE; DISABLE and ENABLE label the 0 and 1 groups.
 */
package com.ss.android.ugc.aweme.follow.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("is_smart_feed")
object SmartFeedExperiment {
    // 不显示
    @Group(true)
    val DISABLE = 0
    // 显示
    @Group
    val ENABLE = 1

    @JvmStatic
    fun isEnabled(): Boolean {
        // Any value other than 1, such as 0 or 2, gives false.
        if (ABTestManager.getInstance()
                .getIntValue(SmartFeedExperiment::class.java, true, "is_smart_feed", 31744, DISABLE) == ENABLE) {
            return true
        }

        return false

    }
}

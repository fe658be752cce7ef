/*
 * Reads the should_optimize_follow_relation_label experiment as a Boolean, with groups DISABLED
 * (false), marked true, and ENABLED (true).
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * A/B测试：Feed流关注标签优化
 */
@ABKey("should_optimize_follow_relation_label")
object FeedNewFollowLabelStyleExperiment {

    @Group(true)
    val DISABLED = false
    @Group
    val ENABLED = true

    @JvmStatic
    val isEnabled: Boolean
        get() {
            // Queried on every access, since the getter has no backing field, and the false passed
            // last equals DISABLED.
            return ABTestManager.getInstance()
                .getBooleanValue(FeedNewFollowLabelStyleExperiment::class.java, true,
                    "should_optimize_follow_relation_label", 31744, false)
        }
}

/*
 * Reads the should_optimize_interactive_relation_label experiment as a Boolean, with groups
 * DISABLED (false), marked true, and ENABLED (true).
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * A/B测试：Feed流互动关系标签优化
 */
@ABKey("should_optimize_interactive_relation_label")
object FeedNewInteractiveLabelStyleExperiment {

    @Group(true)
    val DISABLED = false
    @Group
    val ENABLED = true

    @JvmStatic
    val isEnabled: Boolean
        get() {
            // Each access calls ABTestManager again, because the getter stores nothing, and the
            // trailing false equals DISABLED, the group marked true.
            return ABTestManager.getInstance()
                .getBooleanValue(FeedNewInteractiveLabelStyleExperiment::class.java, true,
                    "should_optimize_interactive_relation_label", 31744, false)
        }
}

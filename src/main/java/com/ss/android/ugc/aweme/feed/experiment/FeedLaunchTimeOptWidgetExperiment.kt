/*
 * Reports whether the feed_launch_opt_widget boolean experiment is enabled.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("feed_launch_opt_widget")
object FeedLaunchTimeOptWidgetExperiment {
    @Group(isDefault = true)
    val DISABLE = false

    @Group
    val ENABLE = true

    /**
     * The comparison with ENABLE (true) returns the flag read with a false default. Exceptions
     * from the lookup propagate.
     */
    @JvmStatic
    fun isEnable(): Boolean {
        return ABTestManager.getInstance().getBooleanValue(FeedLaunchTimeOptWidgetExperiment::class.java, true, "feed_launch_opt_widget", 31744, false) == ENABLE
    }
}

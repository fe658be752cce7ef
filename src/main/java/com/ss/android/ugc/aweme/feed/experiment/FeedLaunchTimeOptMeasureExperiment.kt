/*
 * Reports whether the feed_launch_opt_measure boolean experiment is enabled.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("feed_launch_opt_measure")
object FeedLaunchTimeOptMeasureExperiment {

    @Group(isDefault = true)
    val DISABLE = false

    @Group
    val ENABLE = true

    /**
     * The comparison with ENABLE (true) returns the stored flag as it is. Exceptions from
     * ABTestManager are not caught.
     */
    @JvmStatic
    fun isEnable():Boolean{
        return ABTestManager.getInstance().getBooleanValue(FeedLaunchTimeOptMeasureExperiment::class.java, true, "feed_launch_opt_measure", 31744, false) == ENABLE
    }

}

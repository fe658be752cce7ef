package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** Whether feed video holders apply their experimental setup after their listeners are set. */
@ABKey("feed_holder_experiment")
object FeedHolderExperiment {
    @Group(isDefault = true)
    const val DISABLED = false

    @Group
    const val ENABLED = true

    @JvmStatic
    fun isEnabled(): Boolean =
        ABTestManager.getInstance().getBooleanValue(FeedHolderExperiment::class.java, true, "feed_holder_experiment", 31744, false)
}

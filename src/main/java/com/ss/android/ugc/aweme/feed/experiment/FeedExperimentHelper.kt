package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager

/** The feed's experiment values that its item views read. */
object FeedExperimentHelper {
    /** Where a video shows its post time beyond the feeds that always do: 1 every feed, 2 all but the hot feed, else none. */
    @JvmStatic
    fun getPostTimeStyle(): Int = ABTestManager.getInstance().getIntValue(FeedExperimentHelper::class.java, true, "feed_post_time_style", 31744, 0)

    @JvmStatic
    fun getPostTimeMode(): Int = getPostTimeStyle()
}

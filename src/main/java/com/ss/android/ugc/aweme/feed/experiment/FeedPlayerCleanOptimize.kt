/*
 * Reads the feed_player_clean_optimize_v1 Int group and turns it into an on/off check.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("feed_player_clean_optimize_v1")
object FeedPlayerCleanOptimize {

    @Group(isDefault = true)
    const val DEFAULT = 0

    @Group
    const val PLAN_2 = 1

    /**
     * Passes DEFAULT (0) as the default argument. Exceptions are not caught.
     */
    @JvmStatic
    fun getPlan(): Int {
        return ABTestManager.getInstance().getIntValue(FeedPlayerCleanOptimize::class.java, true, "feed_player_clean_optimize_v1", 31744, DEFAULT)
    }

    /**
     * True only for group 1 (PLAN_2); 0 and any other value leave it off.
     */
    @JvmStatic
    fun enableOptimize(): Boolean {
        return getPlan() == PLAN_2
    }
}

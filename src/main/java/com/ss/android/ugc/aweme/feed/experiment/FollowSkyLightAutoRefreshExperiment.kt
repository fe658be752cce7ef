/*
 * Turns the skylight auto-refresh experiment plan into a refresh interval in milliseconds. The
 * integer plan is read on each call and matched against the group constants. DEFAULT, and any
 * value that matches none of them, gives 0.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

@ABKey("follow_skylight_auto_refresh_duration")
object FollowSkyLightAutoRefreshExperiment {

    @JvmStatic
    fun getAutoRefreshDuration(): Long {
        val plan = ABTestManager.getInstance()
                .getValue(FollowSkyLightAutoRefreshExperiment::class.java, true, "follow_skylight_auto_refresh_duration", 31744, 0)

        // Example: plan 2 (TEN_MINUTE) gives 10 minutes, which becomes 600000 ms after conversion.
        // Plan 0, or an unlisted value such as 7, gives 0 ms.
        val duration = if (plan == FIVE_MINUTE) {
            5L
        } else if (plan == TEN_MINUTE) {
            10L
        } else if (plan == THIRTY_MINUTE) {
            30L
        } else {
            0L
        }
        return TimeUnit.MINUTES.toMillis(duration)
    }

	@Group(true)
	val DEFAULT: Int = 0

	@Group
	val FIVE_MINUTE: Int = 1

	@Group
	val TEN_MINUTE: Int = 2

	@Group
	val THIRTY_MINUTE: Int = 3

}

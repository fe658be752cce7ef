/*
 * Reads the enable_app_log_event_filter experiment as an Int, whose groups are NO (0) and YES (1).
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.annotations.NoCache

@ABKey("enable_app_log_event_filter")
@NoCache
object EnableAppLogEventFilterExperiment {

    /**
     * The getter queries ABTestManager again on every read, and its last argument, 0, equals NO,
     * the group marked true.
     */
    val isAppLogEventFilterEnable: Int
        get() = ABTestManager.getInstance().getIntValue(EnableAppLogEventFilterExperiment::class.java, false, "enable_app_log_event_filter", 31744, 0)

    @Group(true)
    const val NO = 0

    @Group
    const val YES = 1
}

/*
 * Declares the real_time_report_of_new_user experiment, marked NoCache, with integer groups 0 as
 * default and 1.
 */
package com.ss.android.ugc.aweme.feed.helper

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.annotations.NoCache

@NoCache
@ABKey("real_time_report_of_new_user")
object ReportNewUserBehaviorExperiment {
    @Group(isDefault = true)
    const val OFF = 0

    @Group
    const val ON = 1
}

/*
 * Groups for the inbox_has_top_msg experiment: OLD (false) carries @Group(true), and NEW (true)
 * has a plain @Group.
 */
package com.ss.android.ugc.aweme.notice.api.ab

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("inbox_has_top_msg")
object MTTutorialVideoExperiment {
    @Group(true)
    const val OLD = false

    @Group()
    const val NEW = true
}

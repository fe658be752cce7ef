/*
 * Declares only the groups of the use_detail_create_button experiment: OLD_STYLE (false), marked
 * true, and NEW_STYLE (true).
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("use_detail_create_button")
object FeedDetailCreateButtonExperiment {

    @Group(true)
    const val OLD_STYLE = false

    @Group
    const val NEW_STYLE = true
}

package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** "familiar_feed_text_adjustment": 0 names the familiar items' people friends, another value familiar people. */
@ABKey("familiar_feed_text_adjustment")
object FamiliarFeedTextExperiment {
    @Group(isDefault = true)
    const val FRIEND = 0

    @Group
    const val FAMILIAR = 1
}

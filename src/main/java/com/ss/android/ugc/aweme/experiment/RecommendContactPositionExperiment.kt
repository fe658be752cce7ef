package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** One-based position of the contact recommendation; the helpers shift it to a zero-based index. */
@ABKey("recommend_contact_position")
object RecommendContactPositionExperiment {
    @Group(isDefault = true)
    const val DEFAULT = 4
}

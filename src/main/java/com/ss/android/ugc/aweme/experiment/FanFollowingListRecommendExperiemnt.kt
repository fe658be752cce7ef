package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** Group 1 shows recommended users in the fan/following lists; read by ExperimentConfig. */
@ABKey("fan_following_list_recommend")
object FanFollowingListRecommendExperiemnt {
    @Group(isDefault = true)
    const val DEFAULT = 0
}

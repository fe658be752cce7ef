/*
 * Declares the integer groups of the "profile_video_cover_strategy" experiment. Only STRATEGY_NONE
 * (0) is marked with Group(true).
 */
package com.ss.android.ugc.aweme.profile.cover

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("profile_video_cover_strategy")
object ProfileVideoCoverExperiment {
    @Group(true)
    const val STRATEGY_NONE = 0

    @Group
    const val STRATEGY_1 = 1

    @Group
    const val STRATEGY_2 = 2

    @Group
    const val STRATEGY_3 = 3

    @Group
    const val STRATEGY_4 = 4
}

package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** 1 turns on the warm boot option, 2 the alternate option, 3 both; see WarmBootOptimizeHelper. */
@ABKey("warm_boot_optimize_option")
object WarmBootOptimizeExperiment {
    @Group(isDefault = true)
    const val DEFAULT = 0
}

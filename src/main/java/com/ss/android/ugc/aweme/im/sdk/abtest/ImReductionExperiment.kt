package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** The experiment behind [ImReductionConfig.reductionStrategy]: the session list's reduced layout. */
@ABKey("im_reduction_strategy")
object ImReductionExperiment {
    @Group(isDefault = true)
    const val DEFAULT = 0
}

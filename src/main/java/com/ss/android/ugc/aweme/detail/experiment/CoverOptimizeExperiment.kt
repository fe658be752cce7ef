/*
 * Defines the groups of an A/B experiment key: ENABLE maps to true, DISABLE to false.
 */
package com.ss.android.ugc.aweme.detail.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("enable_reuse_external_image")
object CoverOptimizeExperiment {
    @field:Group
    val ENABLE = true

    @field:Group(true)
    val DISABLE = false
}

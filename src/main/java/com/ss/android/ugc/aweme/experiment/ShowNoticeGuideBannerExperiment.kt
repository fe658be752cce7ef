/*
 * Declares the two boolean groups for the remind_system_push experiment, with OFF as the default.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(value = "remind_system_push")
object ShowNoticeGuideBannerExperiment {
    @JvmField
    @Group(isDefault = true)
    val OFF = false

    @JvmField
    @Group
    val ON = true
}

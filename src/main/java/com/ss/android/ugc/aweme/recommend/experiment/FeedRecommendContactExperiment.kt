/*
 * Exposes the enable_recommend_card_contact A/B flag: isEnable reads its boolean from
 * ABTestManager, and the two @Group fields declare the true and false variants, with false marked
 * as the default.
 */
package com.ss.android.ugc.aweme.recommend.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("enable_recommend_card_contact")
object FeedRecommendContactExperiment {
    fun isEnable() = ABTestManager.getInstance()
        .getBooleanValue(FeedRecommendContactExperiment::class.java, true, "enable_recommend_card_contact", 31744, false)

    @Group
    val ENABLE = true

    @Group(isDefault = true)
    val UNENABLE = false
}

/*
 * ENABLE and DISABLE are the two group values of the publish_allow_recommend_switch experiment.
 * isEnable hands the abmock call this class, that key and ENABLE.
 */
package com.ss.android.ugc.aweme.shortvideo.experiment

import com.bytedance.ies.abmock.b
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** Whether the publish permission sheet shows the allow-recommend switch. */
@ABKey(a = "publish_allow_recommend_switch")
object PublishRecommendExperiment {
    @Group(a = true)
    const val ENABLE = true
    @Group
    const val DISABLE = false

    @JvmStatic
    fun isEnable(): Boolean =
        b.a().a(PublishRecommendExperiment::class.java, true, "publish_allow_recommend_switch", 31744, ENABLE)
}

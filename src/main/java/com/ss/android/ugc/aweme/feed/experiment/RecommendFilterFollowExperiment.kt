/*
 * Reports whether recommend filter follow is on. It reads the boolean experiment value on each
 * call, with false passed as the default. UNENABLE is the group marked @Group(true), and ENABLE is
 * the other group.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("enable_recommend_filter_follow")
object RecommendFilterFollowExperiment {

    @Group
    const val ENABLE = true

    @Group(true)
    const val UNENABLE = false

    @JvmStatic
    fun isEnable(): Boolean {
        return ABTestManager.getInstance().getValue(RecommendFilterFollowExperiment::class.java, true, "enable_recommend_filter_follow", 31744, false)
    }
}

/*
 * Reads the common_video_optimize boolean flag from ABTestManager, with false as the default.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("common_video_optimize")
object CommonVideoOptimizeExperiment {
    @Group(isDefault = true)
    val DISABLE = false

    @Group
    val ENABLE = true

    /**
     * Passes false as the default argument and returns DISABLE (false) when the lookup throws, so
     * any failure leaves the optimization off.
     */
    @JvmStatic
    fun get(): Boolean {
        return try {
            ABTestManager.getInstance().getBooleanValue(CommonVideoOptimizeExperiment::class.java, true, "common_video_optimize", 31744, false)
        } catch (e: Throwable) {
            DISABLE
        }
    }
}

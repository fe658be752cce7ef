/*
 * Declares playback speed groups for the longer_video_playback_speed experiment and reads the
 * assigned speed.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(value = "longer_video_playback_speed")
object VideoSpeedExperiment {

    @Group(value = true)
    const val DEFAULT = 1.0

    @Group
    const val ONE = 1.10

    @Group
    const val TWO = 1.15

    @Group
    const val THREE = 1.20

    @Group
    const val FOUR = 2.0

    /**
     * Queries ABTestManager on every call, passing DEFAULT (1.0) as the fallback, and caches
     * nothing.
     */
    @JvmStatic
    fun getSpeedConfig(): Double {
        return ABTestManager.getInstance().getDoubleValue(VideoSpeedExperiment::class.java, true,
                "longer_video_playback_speed", 31744, DEFAULT)
    }
}

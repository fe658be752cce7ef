/*
 * Exposes the clip length for stick-point music as an A/B int, read through ABTestManager under
 * music_smart_stick_point_max_music_duration.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 卡点音乐截选时长
 */
@ABKey("music_smart_stick_point_max_music_duration")
object StickPointMusicCutLength {

    @Group(isDefault = true)
    const val OPTION_20: Int = 20

    @JvmStatic
    fun getValue(): Int {
        // The trailing 20 repeats OPTION_20, the only declared group. No unit is applied here, so
        // callers interpret the raw int.
        return ABTestManager.getInstance().getIntValue(StickPointMusicCutLength::class.java, true, "music_smart_stick_point_max_music_duration", 31744, 20)
    }
}

/*
 * Exposes the default stick-point music mode as an A/B int under music_stickpoint_defalt_mode,
 * with only OPTION_1 declared.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 卡点音乐默认模式
 */
@ABKey("music_stickpoint_defalt_mode")
object StickPointDefaltMode {

    @Group(isDefault = true)
    const val OPTION_1: Int = 1

    @JvmStatic
    fun getValue(): Int {
        // The key must match @ABKey character for character, spelling included. The trailing 1
        // repeats OPTION_1.
        return ABTestManager.getInstance().getIntValue(StickPointDefaltMode::class.java, true, "music_stickpoint_defalt_mode", 31744, 1)
    }

}

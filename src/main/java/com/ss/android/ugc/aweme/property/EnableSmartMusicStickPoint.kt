/*
 * Reads a Boolean from ABTestManager under the key "enable_music_smart_stick_point", whose word
 * order differs from the object's name. OPTIOIN_FALSE is the default group.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey("enable_music_smart_stick_point")
object EnableSmartMusicStickPoint {

    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_FALSE = false

    @JvmField
    @Group
    val OPTIOIN_TRUE = true

    @JvmStatic
    val value: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(EnableSmartMusicStickPoint::class.java, true, "enable_music_smart_stick_point", 31744, false)
}

/*
 * Exposes the "enable_music_stick_point" setting as a Boolean read through ABTestManager.
 * OPTIOIN_FALSE is the default group and OPTIOIN_TRUE is the other group.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey("enable_music_stick_point")
object EnableMusicStickPoint {
    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_FALSE = false

    @JvmField
    @Group
    val OPTIOIN_TRUE = true

    /**
     * This is a getter with no stored field, so each read calls ABTestManager again. The trailing
     * false equals OPTIOIN_FALSE, the default group.
     */
    @JvmStatic
    val value: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(EnableMusicStickPoint::class.java, true, "enable_music_stick_point", 31744, false)
}

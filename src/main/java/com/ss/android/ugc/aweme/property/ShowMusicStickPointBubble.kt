/*
 * Exposes a boolean A/B switch, read through ABTestManager under show_music_stick_point_bubble.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 控制卡点音乐是否弹起气泡提示
 */
@ABKey("show_music_stick_point_bubble")
object ShowMusicStickPointBubble {


    @Group
    const val OPTIOIN_TRUE: Boolean = true

    @Group(isDefault = true)
    const val OPTIOIN_FALSE: Boolean = false

    @JvmStatic
    fun getValue(): Boolean {
        // The false passed last matches OPTIOIN_FALSE, the group marked as default, and the key
        // must stay identical to the @ABKey value.
        return ABTestManager.getInstance().getBooleanValue(ShowMusicStickPointBubble::class.java, true, "show_music_stick_point_bubble", 31744, false)
    }

}

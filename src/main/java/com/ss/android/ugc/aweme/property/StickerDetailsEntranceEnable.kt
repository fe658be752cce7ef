/*
 * Exposes a boolean A/B switch, read through ABTestManager under sticker_details_entrance_enable.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 贴纸管理页进入贴纸详情的入口位置启用新样式
 */
@ABKey("sticker_details_entrance_enable")
object StickerDetailsEntranceEnable {

    @Group
    const val OPTIOIN_TRUE: Boolean = true

    @Group(isDefault = true)
    const val OPTIOIN_FALSE: Boolean = false

    @JvmStatic
    fun getValue(): Boolean {
        // The false passed last matches OPTIOIN_FALSE, the default group. The key literal must
        // stay identical to the @ABKey value on the object.
        return ABTestManager.getInstance().getBooleanValue(StickerDetailsEntranceEnable::class.java, true, "sticker_details_entrance_enable", 31744, false)
    }

}

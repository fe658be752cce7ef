/*
 * Exposes the "im_mt_new_input_board_enable_giphy" setting as a boolean that is true by default.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/**
 * 输入板是否显示 gif
 */
@SettingsKey
object ImMTInputGifSettings {

    @Group
    val DEFAULT = true

    /**
     * The value is not stored, so each read calls SettingsManager again with DEFAULT as the
     * fallback.
     */
    val value: Boolean
        get() = SettingsManager.getInstance().getBooleanValue(ImMTInputGifSettings::class.java, "im_mt_new_input_board_enable_giphy", DEFAULT)

}

package com.ss.android.ugc.aweme.utils

import com.bytedance.ies.abmock.SettingsManager

/**
 * Whether only the users one follows may be @-mentioned: the server setting "at_block_setting" (a key
 * chosen here), off by default.
 */
object AtBlockSetting {
    @JvmStatic
    fun isEnable(): Boolean = SettingsManager.getInstance().getBooleanValue(AtBlockSetting::class.java, "at_block_setting", false)
}

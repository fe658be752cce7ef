/*
 * Reads the detail_new_pre_load_latest boolean from SettingsManager. ENABLE (true) is passed as
 * the fallback value and marked as the default group.
 */
package com.ss.android.ugc.aweme.detail.panel

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object DetailNewPreLoadLatestSetting {

    @Group(isDefault = true)
    const val ENABLE = true

    @JvmStatic
    fun enabled() = SettingsManager.getInstance().getBooleanValue(DetailNewPreLoadLatestSetting::class.java, "detail_new_pre_load_latest", ENABLE)
}

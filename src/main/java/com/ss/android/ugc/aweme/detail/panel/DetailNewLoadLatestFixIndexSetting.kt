/*
 * Reads the detail_new_load_latest_fix_index boolean from SettingsManager through enabled().
 * ENABLE (true) is passed as the fallback and marked as the default group.
 */
package com.ss.android.ugc.aweme.detail.panel

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object DetailNewLoadLatestFixIndexSetting {

    @Group(isDefault = true)
    const val ENABLE = true

    @JvmStatic
    fun enabled() = SettingsManager.getInstance().getBooleanValue(DetailNewLoadLatestFixIndexSetting::class.java, "detail_new_load_latest_fix_index", ENABLE)
}

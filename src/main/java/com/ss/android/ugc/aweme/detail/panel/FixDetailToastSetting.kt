/*
 * Reads the fix_detail_toast_setting integer from SettingsManager. isOpen is true only when it
 * equals 1, and the fallback FIX is also 1.
 */
package com.ss.android.ugc.aweme.detail.panel

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object FixDetailToastSetting {
    @Group(isDefault = true)
    private val FIX = 1

    @JvmStatic
    val isOpen: Boolean
        get() = SettingsManager.getInstance().getIntValue(FixDetailToastSetting::class.java, "fix_detail_toast_setting", FIX) == 1
}

package com.ss.android.ugc.vcd.migration

import com.ss.android.ugc.vcd.VcdPopupSettings
import com.ss.android.ugc.vcd.VcdUserStruct

/**
 * Used as the lazy initializer; returns null when neither source holds user info.
 */
internal object SettingsProvider: Function0<VcdUserStruct?> {
    override fun invoke(): VcdUserStruct? {
        // Prefer the popup settings, fall back to the cached guide response
        return VcdPopupSettings.get()?.vcdUserInfo ?: VcdSettingsHolder.settings?.vcdUserInfo
    }
}

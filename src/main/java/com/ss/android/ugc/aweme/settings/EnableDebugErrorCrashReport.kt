/*
 * Exposes a boolean flag whose live value is looked up through SettingsManager by class and key.
 */
package com.ss.android.ugc.aweme.settings

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object EnableDebugErrorCrashReport {
    @Group
    val ENABLE = false

    fun isEnable(): Boolean {
        // Passes false as the fallback value, and the ENABLE field is not read by this method.
        return SettingsManager.getInstance().getBooleanValue(EnableDebugErrorCrashReport::class.java, "enable_debug_error_crash_report", false)
    }
}

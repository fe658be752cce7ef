package com.ss.android.ugc.aweme.commercialize

import com.bytedance.ies.abmock.SettingsManager

/** The setting that turns on monitoring of the whole promote (DOU+) process in its web page. */
class DouPlusMonitorConfig {
    companion object {
        fun isFullProcessMonitorEnabled(): Boolean =
            SettingsManager.getInstance().getBooleanValue(DouPlusMonitorConfig::class.java, "dou_plus_full_process_monitor", false)
    }
}

package com.ss.android.ugc.aweme.account.shared

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.l
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object ChainLoginSettings {
    @Group
    var config: ChainLoginConfig? = null
        private set

    // Reads the current config from the settings store; null when it is missing or unreadable.
    private fun get(): ChainLoginConfig? {
        // Any exception from the settings lookup or the cast becomes null, so callers never see a
        // failure.
        return runCatching {
            l.a().a(ChainLoginSettings::class.java, "shared_one_login_config", ChainLoginConfig::class.java) as ChainLoginConfig?
        }.getOrNull()
    }

    /**
     * True only when a config was read and its writeSwitch is exactly 1. A missing or unreadable
     * config counts as disabled.
     */
    fun isWriteEnabled(): Boolean {
        return get()?.writeSwitch == 1
    }
}

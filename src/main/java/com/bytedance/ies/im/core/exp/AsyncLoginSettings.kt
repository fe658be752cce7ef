/*
 * Holds the async_imsdk_login_and_msg_pull boolean setting, which falls back to true.
 */
package com.bytedance.ies.im.core.exp

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object AsyncLoginSettings {
    @Group(isDefault = true)
    val DEFAULT: Boolean = true

    /**
     * lazy reads the setting on first access and keeps that value for the rest of the process.
     */
    @JvmStatic
    val isEnabled: Boolean by lazy {
        SettingsManager.getInstance().getBooleanValue(AsyncLoginSettings::class.java, "async_imsdk_login_and_msg_pull", true)
    }
}

/*
 * Holds the iic_local_x_tt_token integer setting and derives useXttToken from it.
 */
package com.bytedance.ies.im.core.exp

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object TokenSettings {
    @Group(isDefault = true)
    const val ENABLED = 1

    /**
     * Read lazily once; the result is true only when the value equals 1, so 0 or 2 give false.
     */
    val useXttToken: Boolean by lazy {
        SettingsManager.getInstance().getIntValue(
            TokenSettings::class.java,
            "iic_local_x_tt_token",
            ENABLED
        ) == ENABLED
    }
}

/*
 * Reads the "im_red_packet_entrance" boolean setting once; it is off by default.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object RedPacketSettings {

    @Group
    val DEFAULT = false

    /**
     * The value is lazy, so it is fixed at first access, and a later change to the setting is not
     * seen by isEnabled.
     */
    val isEnabled: Boolean by lazy {
        SettingsManager.getInstance()
            .getBooleanValue(RedPacketSettings::class.java, "im_red_packet_entrance", DEFAULT)
    }

}

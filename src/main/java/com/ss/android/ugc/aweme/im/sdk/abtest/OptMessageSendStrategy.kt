/*
 * Reads the "im_msg_send_optimize" integer setting once and treats it as enabled only when it
 * equals 1, which is also the fallback.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object OptMessageSendStrategy {

    @Group(value = true)
    const val ENABLED = 1

    /**
     * The value is lazy, so the first read is kept for the life of the object, and a later value
     * of 0 or 2 would not turn isEnabled off.
     */
    val isEnabled: Boolean by lazy {
        SettingsManager.getInstance().getIntValue(OptMessageSendStrategy::class.java, "im_msg_send_optimize", ENABLED) == ENABLED
    }

}

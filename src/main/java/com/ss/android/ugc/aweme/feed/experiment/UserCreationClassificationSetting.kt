/*
 * Reads the is_low_publish_activeness boolean setting on every get call, passing DEFAULT (false)
 * as the fallback value.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABSettings
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object UserCreationClassificationSetting {

    fun get(): Boolean {
        return ABSettings.getInstance().getBoolean(UserCreationClassificationSetting::class.java, "is_low_publish_activeness", DEFAULT)
    }

    @Group(true)
    val DEFAULT: Boolean = false

}

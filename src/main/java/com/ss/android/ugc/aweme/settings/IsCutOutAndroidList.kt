/*
 * Declares a settings object holding a nullable string array that stays null until it is assigned
 * inside the object.
 */
package com.ss.android.ugc.aweme.settings

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object IsCutOutAndroidList {
    @Group
    var IsCutOutList: Array<String>? = null
        private set
}

/*
 * Declares a settings object whose single boolean VALUE defaults to true.
 */
package com.ss.android.ugc.aweme.settings

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object EnableMainAlwaysBindPublish {
    @Group
    val VALUE = true
}

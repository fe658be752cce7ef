/*
 * Exposes a nullable string array, marked as a settings group, that outside code can read but not
 * assign.
 */
package com.ss.android.ugc.aweme.discover.ui

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/**
 * @description 获取A/B测试配置。
 */
@SettingsKey
object GetABTestSettings {

    @field:Group
    var LIST: Array<String>? = null
        private set
}

/*
 * Reads the boolean setting fix_im_db_lock once, on first access to isEnabled, defaulting to true,
 * then reuses that value.
 */
package com.bytedance.ies.im.core.opt

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object SDKDBLockFixer {

    @Group(true)
    val DEFAULT = true

    @JvmStatic
    val isEnabled by lazy {
        SettingsManager.getInstance().getBooleanValue(SDKDBLockFixer::class.java, "fix_im_db_lock", true)
    }
}

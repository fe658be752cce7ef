/*
 * Reads the Int setting pre_upload_memory_limit from SettingsManager instead of ABTestManager,
 * falling back to 1600.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object PreUploadMemoryLimit {
    @JvmStatic
    fun getValue(): Int {
        return SettingsManager.getInstance().getValue(PreUploadMemoryLimit::class.java, "pre_upload_memory_limit", 1600)
    }

    /**
     * VALUE holds the same 1600 as the fallback literal; getValue does not read it.
     */
    @Group
    val VALUE = 1600
}

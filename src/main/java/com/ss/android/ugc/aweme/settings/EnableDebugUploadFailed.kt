/*
 * Exposes a boolean flag whose current value is looked up through SettingsManager by class and
 * key.
 */
package com.ss.android.ugc.aweme.settings

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import kotlin.jvm.JvmStatic

@SettingsKey
object EnableDebugUploadFailed {
    @Group
    val ENABLE = false

    /**
     * Lets Java callers write EnableDebugUploadFailed.isEnable() directly, without going through
     * INSTANCE.
     */
    @JvmStatic
    fun isEnable(): Boolean {
        // Passes false as the fallback value, and the ENABLE field is not read here.
        return SettingsManager.getInstance().getBooleanValue(EnableDebugUploadFailed::class.java, "enable_debug_upload_failed", false)
    }
}

/*
 * Reads the integer setting xrtc_config_audio_entrance_type from SettingsManager and falls back to
 * DEFAULT (0) when the lookup throws. A ChangeQuickRedirect patch hook can supply the value before
 * any lookup happens.
 */
package com.ss.android.ugc.aweme.im.sdk.setting

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@SettingsKey
object AudioCallEntranceType {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @Group
    private const val DEFAULT = 0
    fun getDEFAULT(): Int {
        return DEFAULT
    }

    val audioCallEntranceType: Int
        get() {
            // When the proxy reports the call as supported, its result is returned and the
            // settings lookup is skipped entirely.
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 124846)
            if (result.isSupported) {
                return result.result as Int
            }
            try {
                return SettingsManager.getInstance().getIntValue(
                    AudioCallEntranceType::class.java,
                    "xrtc_config_audio_entrance_type",
                    DEFAULT
                )
            } catch (e: Exception) {
                //do nothing
            }
            // Reached only when getIntValue throws, so a failed lookup yields 0 instead of
            // propagating the exception.
            return DEFAULT
        }
}

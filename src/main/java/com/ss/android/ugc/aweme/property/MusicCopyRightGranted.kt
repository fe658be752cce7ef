/*
 * Reads the music_copyright_granted boolean from SettingsManager instead of ABTestManager, and
 * returns false when it is missing. A Robust patch in changeQuickRedirect may answer first.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@SettingsKey
object MusicCopyRightGranted {
    @Group
    val VALUE: Boolean = false

    @JvmStatic
    fun getValue(): Boolean {
        var PatchRedrect = changeQuickRedirect
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), null, PatchRedrect, true, 161514)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // This lookup passes only the class, the key and the fallback, with no extra flag or
        // number.
        return SettingsManager.getInstance().getBooleanValue(MusicCopyRightGranted::class.java,"music_copyright_granted", false)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

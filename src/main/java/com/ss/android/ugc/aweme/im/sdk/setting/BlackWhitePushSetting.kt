/*
 * Turns the integer setting inapp_push_white_banner into a yes/no choice of white push banner
 * style. A patch hook can answer first and override the settings value.
 */
package com.ss.android.ugc.aweme.im.sdk.setting

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@SettingsKey
object BlackWhitePushSetting {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @Group
    private const val DEFAULT = 0

    fun getDEFAULT(): Int = DEFAULT


    fun useWhitePushStyle(): Boolean {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 124847)
        if (result.isSupported) {
            return result.result as Boolean
        }

        // Only the exact value 1 gives true. With nothing configured, the default 0 is compared
        // and gives false, and so does any other value such as 2.
        return SettingsManager.getInstance().getIntValue(BlackWhitePushSetting::class.java, "inapp_push_white_banner", DEFAULT) == 1
    }
}

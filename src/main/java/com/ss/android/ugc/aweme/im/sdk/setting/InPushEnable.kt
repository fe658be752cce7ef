/*
 * Turns the integer setting inapp_push_interact_push_enable into a flag for in-app push control. A
 * patch hook can answer first and override it.
 */
package com.ss.android.ugc.aweme.im.sdk.setting

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@SettingsKey
object InPushEnable {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @Group
    private const val DEFAULT = 0

    fun getDEFAULT(): Int = DEFAULT

    //1 enable in push control
    fun usePushSetting() : Boolean {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 124848)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // With nothing configured, DEFAULT 0 comes back and compares false, and values other than
        // 1, such as 2, are false as well.
        return SettingsManager.getInstance().getIntValue(InPushEnable::class.java, "inapp_push_interact_push_enable", DEFAULT) == 1
    }
}

/*
 * Reads the in_evening integer from SettingsManager rather than from ABTestManager, unless a
 * Robust patch in changeQuickRedirect answers first. It returns 0 when the setting is absent.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@SettingsKey
object InEvening {
    @Group
    val VALUE: Int = 0

    @JvmStatic
    fun getValue(): Int {
        var PatchRedrect = changeQuickRedirect
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), null, PatchRedrect, true, 161471)
        if (result.isSupported) {
            return result.result as Int
        }
        return SettingsManager.getInstance().getIntValue(InEvening::class.java,"in_evening", 0)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

/*
 * Decides whether a dislike-event fix is on by reading an integer setting and treating only 1 as
 * enabled. A patch proxy result, when supported, answers first.
 */
package com.ss.android.ugc.aweme.feed.panel

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import kotlin.jvm.JvmStatic

@SettingsKey
object FixDislikeEventSetting {

    @Group(value = true)
    private const val FIX = 1

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun isOpen(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 102384)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The default is 1, so with no stored value this returns true. Any other stored number,
        // such as 0 or 2, gives false.
        if (SettingsManager.getInstance().getIntValue(FixDislikeEventSetting::class.java, "fix_dislike_event_setting", 1) == 1) {
            return true;
        }
        return false;
    }

}

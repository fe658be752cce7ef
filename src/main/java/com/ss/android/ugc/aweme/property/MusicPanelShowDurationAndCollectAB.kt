/*
 * Returns whether the music panel experiment, under the key
 * studio_edit_music_panel_show_duration_and_favorite_button, puts this client in GROUP1 (true)
 * rather than CONTROL_GROUP (false).
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("studio_edit_music_panel_show_duration_and_favorite_button")
object MusicPanelShowDurationAndCollectAB {
    @Group(true)
    const val CONTROL_GROUP = false

    @Group
    const val GROUP1 = true

    @JvmStatic
    fun getValue(): Boolean {
        var PatchRedrect = changeQuickRedirect
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), null, PatchRedrect, true, 161515)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // With no assignment the fallback false is returned. That value matches CONTROL_GROUP, the
        // group marked @Group(true).
        return ABTestManager.getInstance().getBooleanValue(MusicPanelShowDurationAndCollectAB::class.java, true, "studio_edit_music_panel_show_duration_and_favorite_button", 31744,
                false)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

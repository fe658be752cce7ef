/*
 * Reads the "hide_live_entrance_on_feed_nav" setting and inverts it to decide whether the live
 * entrance shows.
 */
package com.ss.android.ugc.aweme.main.experiment

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object HideLiveEntranceSetting {
    @Group(isDefault = true) const val SHOW = false

    @JvmStatic
    fun showEntrance(): Boolean {
        // The setting means "hide", so true from settings returns false, and the false fallback
        // shows the entrance.
        return !SettingsManager.getInstance().getBooleanValue(HideLiveEntranceSetting::class.java, "hide_live_entrance_on_feed_nav", false)
    }
}

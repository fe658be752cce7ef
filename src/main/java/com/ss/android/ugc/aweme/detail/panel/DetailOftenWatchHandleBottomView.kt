/*
 * Reads the detail_often_watch_handle_bottom_view boolean from SettingsManager through enabled().
 * ENABLE (true) is passed as the fallback and marked as the default group.
 */
package com.ss.android.ugc.aweme.detail.panel

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object DetailOftenWatchHandleBottomView {

    @Group(isDefault = true)
    const val ENABLE = true

    @JvmStatic
    fun enabled() = SettingsManager.getInstance().getBooleanValue(DetailOftenWatchHandleBottomView::class.java, "detail_often_watch_handle_bottom_view", ENABLE)
}

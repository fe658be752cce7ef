/*
 * Declares the settings entry whose default 0.0 buffer FeedAdaptionFlags reads as
 * full_screen_cut_buffer.
 */
package com.ss.android.ugc.aweme.feed.helper

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object FeedAdaptionThreeSafeAreaValue {
    @Group(isDefault = true)
    const val VALUE: Double = 0.0
}

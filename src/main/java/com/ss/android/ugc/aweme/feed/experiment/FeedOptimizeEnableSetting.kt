/*
 * Declares a settings key with one default Int value, 100700.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object FeedOptimizeEnableSetting {
    /**
     * from which version feed optimize enable
     */
    @Group(isDefault = true)
    const val VERSION_100700 = 100700
}

package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/** "feed_find_bug_setting": how much feed bug-hunting logging runs (see FeedFindBugLevel). */
@SettingsKey
object FeedFindBugSetting {
    @Group(isDefault = true)
    const val LOW = 1
}

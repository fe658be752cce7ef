package com.ss.android.ugc.aweme.share.improve.action

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** The promote (DOU+) entry's style; style 2 gives the entry one title for every video. */
@ABKey("douplus_entry_style")
object DouPlusEntryStyleExperiment {
    @Group(true)
    const val DEFAULT = 1
    @Group
    const val ONE_TITLE = 2
}

package com.ss.android.ugc.aweme.feed.adapter

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** Experiment "feed_video_mask": 1 shows the mask over feed videos; off by default. */
@ABKey("feed_video_mask")
object FeedVideoMaskAB {
    @Group(isDefault = true)
    const val DISABLE: Int = 0

    @Group
    const val ENABLE: Int = 1
}

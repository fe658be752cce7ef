package com.ss.android.ugc.aweme.feed.ab

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey

/** "friend_video_more": friends' labels (TagLayout.friendLabelTexts) get their own style. Off by default. */
@ABKey("friend_video_more")
object FriendVideoMoreExperiment {
    @JvmStatic
    fun isExpOpen(): Boolean =
        ABTestManager.getInstance().getBooleanValue(FriendVideoMoreExperiment::class.java, true, "friend_video_more", 31744, false)
}

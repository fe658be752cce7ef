package com.ss.android.ugc.aweme.notice.api.bean

/** The unread count of one channel of the follow tab. */
class FollowTabChannel(val channelId: Int = 0, val count: Int = 0)

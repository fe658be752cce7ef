package com.ss.android.ugc.aweme.follow.event

import com.ss.android.ugc.aweme.feed.model.Aweme

/** The account asks to unfollow the author of [aweme], from [enterFrom] (the long-press panel; the detail page that opened it unfollows them). */
class UnfollowEvent(@JvmField val aweme: Aweme?, @JvmField val enterFrom: String?)

package com.ss.android.ugc.aweme.follow.event

import com.ss.android.ugc.aweme.feed.model.Aweme

/** The account followed the author of [aweme], from the page [enterFrom]. */
class FollowEvent(@JvmField val aweme: Aweme?, @JvmField val enterFrom: String?)

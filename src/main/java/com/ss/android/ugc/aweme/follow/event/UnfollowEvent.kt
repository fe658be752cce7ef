package com.ss.android.ugc.aweme.follow.event

import com.ss.android.ugc.aweme.feed.model.Aweme

/** The account unfollowed the author of [aweme], from [enterFrom]. */
class UnfollowEvent(@JvmField val aweme: Aweme?, @JvmField val enterFrom: String?)

package com.ss.android.ugc.aweme.follow.event

import com.ss.android.ugc.aweme.feed.model.Aweme

/** The account asks to follow the author of [aweme], from the page [enterFrom] (the long-press panel's follow; the detail page that opened it follows them). */
class FollowEvent(@JvmField val aweme: Aweme?, @JvmField val enterFrom: String?)

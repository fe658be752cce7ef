package com.ss.android.ugc.aweme.feed.events

import com.ss.android.ugc.aweme.feed.model.Aweme

/** A live item that the account said it is not interested in, from the page [enterFrom]. */
class LiveDislikeEvent(@JvmField val aweme: Aweme?, @JvmField val enterFrom: String?)

package com.ss.android.ugc.aweme.profile.jedi.aweme

/** A request for a profile's first page of posts: [key] is the user whose page is cached (none: no cache). */
data class FeedItemListRequest(val key: String?)

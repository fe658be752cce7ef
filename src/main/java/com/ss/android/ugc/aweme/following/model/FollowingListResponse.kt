package com.ss.android.ugc.aweme.following.model

/** A page of the users a user follows. */
typealias FollowingListResponse = com.ss.android.ugc.aweme.shortvideo.api.FollowingPageModel

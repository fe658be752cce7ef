package com.ss.android.ugc.aweme.following.model

/** A page of a user's followers. */
typealias FollowerListResponse = FollowerPageModel

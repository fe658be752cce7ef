package com.ss.android.ugc.aweme.following.repository

/** A page of a user's following or follower list: the page starts at [cursor] (0 for the first). */
data class FollowerListQuery(
    val uid: String,
    val secUid: String,
    val cursor: Long,
    val count: Int,
    val type: Int,
    val source: Int,
    val pageType: Int,
    val isHideSearch: Int,
    val sortType: Int,
    val followFilterType: Int = 0
)

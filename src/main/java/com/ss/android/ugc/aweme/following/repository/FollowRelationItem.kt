package com.ss.android.ugc.aweme.following.repository

import com.bytedance.jedi.arch.ext.list.r

/**
 * The defaults describe a first page: cursor 0, with more pages assumed. The payload's status is
 * [hasMore].
 */
class FollowRelationItem(
    userQueryCount: Int = 0,
    val cursor: Long = 0L,
    val hasMore: Boolean = true,
    val pageSize: Int = 0,
    val offset: Int = 0,
    /** Whose list the page belongs to, and how many followers the page says the user has. */
    val userId: String = "",
    val secUserId: String = "",
    val followerCount: Int = 0
): r(hasMore, userQueryCount)

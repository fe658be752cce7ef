/*
 * Immutable record of one follow request's arguments, paired with its resulting FollowStatus
 * whenever follow results are published.
 */
package com.ss.android.ugc.aweme.userservice.api

data class FollowRequestParam(
        @JvmField val userId: String,
        @JvmField val secUserId: String,
        @JvmField val type: Int,
        @JvmField val channelId: Int,
        @JvmField val from: Int,
        @JvmField val itemId: String?,
        @JvmField val fromPreviousPage: Int
)

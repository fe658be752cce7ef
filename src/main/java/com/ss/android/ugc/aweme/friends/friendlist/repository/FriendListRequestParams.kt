/*
 * Holds the count, cursor and vcd_count query values for one friends-page request.
 */
package com.ss.android.ugc.aweme.friends.friendlist.repository

data class FriendListRequestParams(
    val count: Int,
    val cursor: Int,
    val vcdCount: Int
)

package com.ss.android.ugc.aweme.friends.recommendlist.repository

/**
 * A page of recommended users asked for (GET /aweme/v2/user/recommend/), in the order of the query:
 * count, cursor, target user, recommend type, unread count, contacts and location access, the uids
 * already shown, the pushed user. [req] is the list the page goes into: the one recommended list.
 */
open class RecommendListRequest(
    val count: Int?,
    val cursor: Int?,
    val targetUserId: String?,
    val recommendType: Int,
    val yellowPointCount: Int?,
    val addressBookAccess: Int?,
    val impressionUids: String?,
    val pushUserId: String?,
    val gpsAccess: Int?,
    val secTargetUserId: String?
) {
    val req: Int
        get() = 0
}

package com.ss.android.ugc.aweme.friends.recommendlist.repository

/** A page of recommended users asked for on a refresh that names no request it comes from. */
class AnonymousRecommendListRequest(
    count: Int?, cursor: Int?, targetUserId: String?, recommendType: Int, yellowPointCount: Int?, addressBookAccess: Int?,
    impressionUids: String?, pushUserId: String?, gpsAccess: Int?, secTargetUserId: String?
) : RecommendListRequest(count, cursor, targetUserId, recommendType, yellowPointCount, addressBookAccess, impressionUids,
    pushUserId, gpsAccess, secTargetUserId)

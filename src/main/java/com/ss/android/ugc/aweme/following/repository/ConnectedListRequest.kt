package com.ss.android.ugc.aweme.following.repository

/**
 * A page of [uid]'s connected relations starting at [maxCursor] (0 for the first); [users] names the
 * users the list is about (uids joined by commas; empty for all).
 */
data class ConnectedListRequest(
        val maxCursor: Long,
        val uid: String,
        val secUid: String,
        val users: String
)

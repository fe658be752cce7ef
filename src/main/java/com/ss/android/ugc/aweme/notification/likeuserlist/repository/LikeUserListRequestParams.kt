/*
 * Bundles the notice id, time bounds, page size and address book flag for one fetch.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist.repository

data class LikeUserListRequestParams(
    @JvmField val noticeId: Long,
    @JvmField val minTime: Long,
    @JvmField val maxTime: Long,
    @JvmField val count: Int,
    @JvmField val addressBookAccess: Int
)

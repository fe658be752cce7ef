package com.ss.android.ugc.aweme.notification.likeuserlist.repository

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.profile.model.User

/**
 * A page of the users who liked a notice: where the next page starts (min_time, max_time), whether
 * there is one, how many liked in all and the token to show while not all are loaded.
 */
class LikeUserListResponse : BaseResponse() {
    @SerializedName("users")
    @JvmField
    var user_list: List<User>? = null
    @SerializedName("has_more")
    var hasMore: Boolean = false
    @SerializedName("min_time")
    var minCursor: Long = 0
    @SerializedName("max_time")
    var maxCursor: Long = 0
    @SerializedName("total")
    var total: Long = 0
    @SerializedName("token")
    var token: String = ""

    /** The page's users, as the view model reads them. */
    val list: List<User>? get() = user_list
}

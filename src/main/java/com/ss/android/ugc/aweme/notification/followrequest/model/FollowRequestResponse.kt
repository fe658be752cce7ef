package com.ss.android.ugc.aweme.notification.followrequest.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.profile.model.User

/** How many users asked to follow the account, and a page of them with the paging cursors. */
class FollowRequestResponse : BaseResponse() {
    @SerializedName("total")
    @JvmField
    var total: Int = 0

    @SerializedName("request_users")
    var userRequestList: MutableList<User> = mutableListOf()

    @SerializedName("has_more")
    var hasMore: Boolean = false

    @SerializedName("max_time")
    var maxTime: Long = 0

    @SerializedName("min_time")
    var minTime: Long = 0
}

package com.ss.android.ugc.aweme.shortvideo.api

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.profile.model.User

/** A page of the account's friends, with the cursor and page time of the next one. */
class FriendPageResponse : BaseResponse() {
    @SerializedName("users")
    var userList: List<User> = emptyList()
    @SerializedName("has_more")
    var hasMore: Boolean = false
    @SerializedName("cursor")
    var cursor: Int = 0
    @SerializedName("page_time")
    var pageTime: Int = 0
}

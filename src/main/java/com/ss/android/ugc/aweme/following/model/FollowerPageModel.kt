package com.ss.android.ugc.aweme.following.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.profile.model.User

/** A page of a user's followers, with where the next one starts (offset, max_time) and the total. */
class FollowerPageModel : BaseResponse() {
    @SerializedName("followers")
    var followers: List<User> = emptyList()
    @SerializedName("has_more")
    var hasMore: Boolean = false
    @SerializedName("offset")
    var offset: Int = 0
    @SerializedName("total")
    var total: Int = 0
    @SerializedName("max_time")
    var maxTime: Long = 0
    /** The users of the page, as the relation list reads them. */
    val block: List<User> get() = followers
}

package com.ss.android.ugc.aweme.discover.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

/** A page of a user search's results: the users, the cursor of the next page, whether there is one. */
class SearchUserList : BaseResponse() {
    @SerializedName("user_list")
    var users: List<SearchUser>? = null
    @SerializedName("cursor")
    var cursor: Long = 0
    @SerializedName("has_more")
    var hasMore: Boolean = false
    @SerializedName("keyword")
    var keyword: String? = null
}

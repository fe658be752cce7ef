package com.ss.android.ugc.aweme.friends.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

/** A page of the @-mention search: the users found, where the next page starts, whether there is one. */
class SummonFriendList : BaseResponse() {
    @SerializedName("user_list")
    var items: List<SummonFriendItem>? = null
    @SerializedName("cursor")
    var cursor: Long = 0
    @SerializedName("has_more")
    var hasMore: Boolean = false
    /** The search request's id, when the server gives one. */
    @SerializedName("rid")
    var rid: String? = null
}

/*
 * Gson fills a page of search results from the user_list, cursor, has_more and keyword fields.
 * Each found user is wrapped in an Item under user_info, and either level may be null.
 */
package com.ss.android.ugc.aweme.shortvideo.api

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.profile.model.User

/** A page of users found for [query]. */
class ExcludeSearchResponse : BaseResponse() {
    @SerializedName("user_list")
    var items: List<Item?>? = null
    @SerializedName("cursor")
    var cursor: Long = 0
    @SerializedName("has_more")
    var hasMore: Boolean = false
    @SerializedName("keyword")
    var query: String? = null

    class Item {
        @SerializedName("user_info")
        var user: User? = null
    }
}

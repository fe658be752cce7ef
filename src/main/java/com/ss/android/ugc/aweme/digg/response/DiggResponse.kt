/*
 * Gson-mapped page of a user-list response, with cursors for paging and counts and text about
 * filtered entries.
 */
package com.ss.android.ugc.aweme.digg.response

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.profile.model.User

class DiggResponse : BaseResponse() {
    @JvmField
    @SerializedName("has_more")
    var hasMore: Boolean = false

    /**
     * The cursors stay 0 and the flags stay false or 0 when the JSON leaves out their keys,
     * because the no-argument constructor sets these defaults.
     */
    @JvmField
    @SerializedName("max_cursor")
    var maxCursor: Long = 0

    @JvmField
    @SerializedName("min_cursor")
    var minCursor: Long = 0

    @JvmField
    @SerializedName("user_list")
    var userList: List<User>? = null

    @JvmField
    @SerializedName("hotsoon_filtered_count")
    var hotsoonFilteredCount = 0

    @JvmField
    @SerializedName("hotsoon_has_more")
    var hotsoonHasMore: Int = 0

    @JvmField
    @SerializedName("hotsoon_text")
    var hotsoonText: String? = null

    @JvmField
    @SerializedName("aweme_filtered_count")
    var awemeFilteredCount = 0
}

/*
 * Holds one page of a moment's list as mapped by Gson: the aweme_list items, the cursor for the
 * next page, and a nullable has_more, which stays null when the field is absent.
 */
package com.ss.android.ugc.aweme.moment.list

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.Aweme

class MomentListResponse : BaseResponse() {
    @JvmField
    @SerializedName("aweme_list")
    var awemeList: ArrayList<Aweme>? = null

    @JvmField
    @SerializedName("cursor")
    var cursor: Long = 0

    @JvmField
    @SerializedName("has_more")
    var hasMore: Boolean? = null
}

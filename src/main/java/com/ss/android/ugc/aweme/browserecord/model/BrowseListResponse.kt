package com.ss.android.ugc.aweme.browserecord.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

/** A page of the people who viewed an item, newest first, with the cursor of the next page and how many viewed it in all. */
class BrowseListResponse : BaseResponse() {
    @SerializedName("viewer_list")
    var list: MutableList<BrowseItem>? = null

    @SerializedName("cursor")
    var cursor: Long = 0

    @SerializedName("has_more")
    var hasMore: Boolean = false

    @SerializedName("total")
    var total: Int = 0

    /** The same viewers as [list]. */
    val items: List<BrowseItem>?
        get() = list
}

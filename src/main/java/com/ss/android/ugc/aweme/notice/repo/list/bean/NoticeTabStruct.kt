package com.ss.android.ugc.aweme.notice.repo.list.bean

import com.google.gson.annotations.SerializedName

/** A tab under a system account's notices: a title that opens [url], or a menu of [subItems]. */
class NoticeTabStruct {
    @SerializedName("title")
    var title: String? = null
    @SerializedName("url")
    var url: String? = null
    @SerializedName("sub_items")
    var subItems: List<NoticeTabStruct>? = null
}

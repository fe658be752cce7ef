package com.ss.android.ugc.aweme.notice.repo.list.bean

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

/**
 * One page of a group's notices, newest first; minTime is where the next page starts. A group of
 * system notices also gives the accounts that send them and the tabs under them.
 */
class NoticeResponse : BaseResponse() {
    @SerializedName("notice_list_v2")
    var items: List<BaseNotice>? = null
    @SerializedName("has_more")
    var hasMore: Int = 0
    @SerializedName("min_time")
    var minTime: Long = 0
    @SerializedName("notice_items")
    var noticeItems: List<NoticeItem>? = null
    @SerializedName("tab_struct_list")
    var tabStructList: List<NoticeTabStruct?> = emptyList()
}

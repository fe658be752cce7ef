package com.ss.android.ugc.aweme.notice.repo.list.bean

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

/** The answer of the Inbox's multi-group request: each group's name, count and latest notices. */
class NoticeListBean : BaseResponse() {
    @SerializedName("notice_lists")
    var items: List<NoticeListStruct>? = null
}

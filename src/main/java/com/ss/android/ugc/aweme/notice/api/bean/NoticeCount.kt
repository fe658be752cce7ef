package com.ss.android.ugc.aweme.notice.api.bean

import com.google.gson.annotations.SerializedName

/** The unread count of one notice group. */
class NoticeCount(
    @SerializedName("group") val group: Int = 0,
    @SerializedName("count") val count: Int = 0
)

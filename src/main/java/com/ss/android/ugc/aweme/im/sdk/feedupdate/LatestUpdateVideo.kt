package com.ss.android.ugc.aweme.im.sdk.feedupdate

import com.google.gson.annotations.SerializedName

/** A contact's latest video: whose (sec_uid) and when it was posted (create_time, s). */
class LatestUpdateVideo(
    @SerializedName("sec_uid") var secUid: String? = null,
    @SerializedName("create_time") var createTime: Long = 0,
)

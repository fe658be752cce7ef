package com.ss.android.ugc.aweme.profile.cover.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.profile.model.VideoCover

/** The video covers a user may choose; empty when the answer names none. */
class VideoCoverListResponse : BaseResponse() {
    @SerializedName("cover_list")
    var coverList: List<VideoCover> = emptyList()
}

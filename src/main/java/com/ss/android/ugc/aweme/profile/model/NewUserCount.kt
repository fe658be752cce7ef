package com.ss.android.ugc.aweme.profile.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

/** How many new users the server recommends (GET /aweme/v2/new/recommend/user/count/). */
class NewUserCount : BaseResponse() {
    @SerializedName("count")
    var count: Int = 0
}

package com.ss.android.ugc.aweme.notification.followrequest.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

/** How many users asked to follow the account. */
class FollowRequestResponse : BaseResponse() {
    @SerializedName("total")
    @JvmField
    var total: Int = 0
}

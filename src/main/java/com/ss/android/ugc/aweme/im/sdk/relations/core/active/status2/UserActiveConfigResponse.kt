package com.ss.android.ugc.aweme.im.sdk.relations.core.active.status2

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

/** The account's own active-status setting: 0 its contacts see it, 1 it is hidden. */
class UserActiveConfigResponse : BaseResponse() {
    @JvmField
    @SerializedName("state")
    var state: Int = 0
}

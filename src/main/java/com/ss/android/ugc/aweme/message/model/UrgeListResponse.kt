package com.ss.android.ugc.aweme.message.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

/** A page of the users who nudged the account; timestamp and userType are where the next page starts. */
class UrgeListResponse : BaseResponse() {
    @SerializedName("urge_list")
    @JvmField
    var urgeList: MutableList<UrgeUserStruct>? = null
    @SerializedName("has_more")
    @JvmField
    var hasMore: Int = 0
    @SerializedName("timestamp")
    @JvmField
    var timestamp: Long = 0
    @SerializedName("user_type")
    @JvmField
    var userType: Int = 0
}

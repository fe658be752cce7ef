package com.ss.android.ugc.aweme.profile.guide

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

/** The server's unique id for the account, which the fill-in dialog offers (GET /aweme/v1/user/unique_id/). */
class DominoAdapterDsl : BaseResponse() {
    @SerializedName("unique_id")
    var uniqueId: String? = null
}

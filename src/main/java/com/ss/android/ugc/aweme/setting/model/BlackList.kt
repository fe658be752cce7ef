package com.ss.android.ugc.aweme.setting.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

/** One page of the black list; total counts every user on it. */
class BlackList : BaseResponse() {
    @SerializedName("total")
    var total: Int = 0
}

package com.ss.android.ugc.aweme.commerce.sdk.verify.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.commerce.model.BaseResponse2
import java.io.Serializable

class VerifyResponse : BaseResponse2(), Serializable {

    /**
     * Null when the response has no "data" field, which callers must allow for.
     */
    @SerializedName("data")
    var data: VerifyStatus? = null
}

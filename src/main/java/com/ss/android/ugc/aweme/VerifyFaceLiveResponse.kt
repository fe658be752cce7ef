package com.ss.android.ugc.aweme

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

/**
 * 人脸活体验证的响应
 */
data class VerifyFaceLiveResponse(
    @SerializedName("data")
    var data: VerifyFaceLiveData? = null

) : BaseResponse()

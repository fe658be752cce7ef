/*
 * Gson-mapped response with err_no, err_tips and a nested data payload, built on BaseResponse.
 * equals and hashCode look only at these three fields, so any state held by BaseResponse does not
 * affect equality.
 */
package com.ss.android.ugc.aweme.pendant

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

data class KProjectResponse(
    @SerializedName("err_no")
    var errorNo: Int? = null,
    @SerializedName("err_tips")
    var errorTips: String? = null,
    @SerializedName("data")
    var data: KProjectResponseData? = null
) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KProjectResponse) return false

        if (errorNo != other.errorNo) return false
        if (errorTips != other.errorTips) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Combines fields with factor 31, nulls counting as 0: errorNo 2 with null tips and data gives
     * 2, then 62, then 1922.
     */
    override fun hashCode(): Int {
        var result = errorNo ?: 0
        result = 31 * result + (errorTips?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }
}

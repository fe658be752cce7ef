/*
 * Response whose JSON "list" array fills appList, which defaults to an empty list.
 */
package com.ss.android.ugc.aweme.setting.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

class AuthAppListResponse : BaseResponse() {

    @SerializedName("list")
    var appList: List<AuthInfoModel> = ArrayList<AuthInfoModel>()
}

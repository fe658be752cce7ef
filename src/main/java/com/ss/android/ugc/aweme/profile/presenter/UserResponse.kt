/*
 * Extends BaseResponse with a nullable user and its log_pb data, each filled by Gson from the
 * matching JSON key.
 */
package com.ss.android.ugc.aweme.profile.presenter

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.profile.model.User

class UserResponse : BaseResponse() {

    @SerializedName("user")
    var user: User? = null

    @SerializedName("log_pb")
    var logPb: LogPbBean? = null
}

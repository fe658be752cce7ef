package com.ss.android.ugc.aweme.shortvideo.api

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.profile.model.User

/** The users a post is hidden from. */
class PublishPermissionResponse : BaseResponse() {
    @SerializedName("users")
    var users: List<User>? = null
}

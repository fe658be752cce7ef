package com.ss.android.ugc.aweme.message.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.profile.model.User

/** A user who nudged the account to post. */
class UrgeUserStruct {
    @SerializedName("user")
    var user: User? = null
}

package com.ss.android.ugc.aweme.discover.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.profile.model.User

/** A user that a user search found. */
class SearchUser {
    @SerializedName("user_info")
    var user: User = User()
}

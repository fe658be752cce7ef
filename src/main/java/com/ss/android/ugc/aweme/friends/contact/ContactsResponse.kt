/*
 * Gson model for the contacts reply. Its user_unfollow_list array maps to unfollowList, which is
 * left null when the field is absent.
 */
package com.ss.android.ugc.aweme.friends.contact

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.profile.model.User

class ContactsResponse : BaseResponse() {

    @JvmField
    @SerializedName("user_unfollow_list")
    var unfollowList: List<User>? = null
}

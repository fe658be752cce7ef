package com.ss.android.ugc.aweme.following.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.profile.model.User

/** A page of a user's connected relations ([data]; none when status_code is not 0). */
class ConnectedListResponse : BaseResponse() {

    @JvmField
    @SerializedName("data")
    var data: Page? = null

    /** The users of the page, whether more pages follow and where the next one starts. */
    class Page {
        @JvmField
        @SerializedName("connected_relation")
        var users: List<User>? = null

        @JvmField
        @SerializedName("has_more")
        var hasMore: Boolean = false

        @JvmField
        @SerializedName("max_cursor")
        var maxCursor: Long = 0
    }
}

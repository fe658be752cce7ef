/*
 * Gson-mapped response holding the "connected_relation" user list, which is nullable, and a
 * "sub_title" string that starts out empty.
 */
package com.ss.android.ugc.aweme.following.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.profile.model.User

class ConnectedRelationResponse : BaseResponse() {

    @JvmField
    @SerializedName("connected_relation")
    var connectedRelation: List<User>? = null

    @JvmField
    @SerializedName("sub_title")
    var subTitle: String = ""
}

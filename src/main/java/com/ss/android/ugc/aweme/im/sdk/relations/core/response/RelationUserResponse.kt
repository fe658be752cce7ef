/*
 * Gson-mapped relation user response that adds profile, conversation and activity fields to
 * BaseResponse.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.response

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

class RelationUserResponse : BaseResponse() {

    @SerializedName("url")
    var url: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("sec_uid")
    var secUid: String? = ""

    @SerializedName("conversation_id")
    var conversationId: String? = null

    @SerializedName("active_time")
    var activeTime: Long = 0

    @SerializedName("is_enterprise")
    var isEnterprise: Boolean = false

    /**
     * With no SerializedName, Gson matches these by field name unless a naming policy is set.
     * Missing values keep false and 0.
     */
    var isPinned: Boolean = false
    var order: Int = 0
}

/*
 * Gson-mapped response that carries per-user last-active entries under "data" and per-conversation
 * online states under "conv_data"; both lists stay null unless the JSON supplies them.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.status2

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

class ActiveResponse : BaseResponse() {

    @JvmField
    @SerializedName("data")
    var users: List<UserActiveInfo>? = null

    @JvmField
    @SerializedName("conv_data")
    var conversations: List<ConversationStatus>? = null
}

package com.ss.android.ugc.aweme.im.sdk.group.model

import com.google.gson.annotations.SerializedName

/** A group request's check as the server gives it (a RequestInfo's checkMsg): its status and message. */
class GroupStatusInfo {
    @SerializedName("status_code")
    var statusCode: Int? = null
    @SerializedName("status_msg")
    var statusMsg: String? = null
}

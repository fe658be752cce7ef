/*
 * Gson model of a collect result, holding a status code and an optional message.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.data

import com.google.gson.annotations.SerializedName

data class CollectResult(
    @SerializedName("status_code")
    var statusCode: Int = 0,

    @SerializedName("status_msg")
    var statusMsg: String? = null
)

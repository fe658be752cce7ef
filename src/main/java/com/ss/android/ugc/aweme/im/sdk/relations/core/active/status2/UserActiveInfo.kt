/*
 * Pairs the sec_user_id string with last_active_time, both read from JSON, and defaults them to an
 * empty string and 0.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.status2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserActiveInfo : Serializable {

    @SerializedName("sec_user_id")
    var secUid: String = ""

    @SerializedName("last_active_time")
    var lastActiveTime: Long = 0
}

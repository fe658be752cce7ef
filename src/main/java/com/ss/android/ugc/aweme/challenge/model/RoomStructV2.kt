/*
 * Serializable model holding one string read from the JSON key "rawdata", defaulting to empty.
 */
package com.ss.android.ugc.aweme.challenge.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RoomStructV2 : Serializable {
    @SerializedName("rawdata")
    var rawdata = ""
}

/*
 * A Gson-mapped pair of event type and timestamp, under the JSON keys event_type and timestamp.
 */
package com.bytedance.liko.leakdetector.strategy.miniupload.hprofile

import com.google.gson.annotations.SerializedName

data class DataBean(
    @SerializedName("event_type")
    val eventType: String,
    @SerializedName("timestamp")
    val timestamp: Long,
) {
}

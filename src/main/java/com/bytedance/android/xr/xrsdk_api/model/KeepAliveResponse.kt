/*
 * Holds the keep-alive Interval from JSON key "Interval", defaulting to 5.
 */
package com.bytedance.android.xr.xrsdk_api.model

import com.google.gson.annotations.SerializedName

data class KeepAliveResponse(
    @SerializedName("Interval")
    val Interval: Long = 5
)

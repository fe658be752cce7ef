/*
 * Carries one end_status integer, serialized as "end_status" and defaulting to 0.
 */
package com.bytedance.android.xr.xrsdk_api.model

import com.google.gson.annotations.SerializedName

class LeaveCallParam(
    @SerializedName(value = "end_status")
    var end_status: Int = 0
)

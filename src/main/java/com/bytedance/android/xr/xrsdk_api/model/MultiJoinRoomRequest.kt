/*
 * Carries one nullable call_id, serialized as "call_id" and null by default.
 */
package com.bytedance.android.xr.xrsdk_api.model

import com.google.gson.annotations.SerializedName

data class MultiJoinRoomRequest(
    @SerializedName(value = "call_id")
    val call_id: Long? = null
)

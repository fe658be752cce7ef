/*
 * Gson writes each camelCase field under its snake_case key, @JvmField exposes them as plain Java
 * fields, and every field defaults to zero.
 */
package com.bytedance.android.xr.xrsdk_api.model

import com.google.gson.annotations.SerializedName

data class PullVoipRequestV3(
    @JvmField
    @SerializedName("call_id")
    val callId: Long? = 0,
    @JvmField
    @SerializedName("im_user_id")
    val imUserId: Long = 0,
    @JvmField
    @SerializedName("call_type")
    val callType: Int? = 0
)

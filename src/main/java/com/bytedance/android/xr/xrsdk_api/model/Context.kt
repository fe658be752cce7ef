/*
 * Gson model of a pushed event that holds an integer event type, an im user id, optional push data
 * and an optional toast body.
 */
package com.bytedance.android.xr.xrsdk_api.model

import com.google.gson.annotations.SerializedName

data class Context(@SerializedName("event_type")
                   var event_type: Int = 0,
                   @SerializedName("im_user_id")
                   var im_user_id: Long = 0,
                   @SerializedName("data")
                   var data: PushData? = null,
                   @SerializedName("toast_body")
                   var toast_body: ToastBody? = null
)

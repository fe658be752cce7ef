/*
 * Request body with a client_id, a con_short_id and a list of IM user ids under matching
 * snake_case keys. Every field defaults to empty or zero.
 */
package com.bytedance.android.xr.xrsdk_api.model

import com.google.gson.annotations.SerializedName

data class MultiCreateRoomRequest(
    @SerializedName(value = "client_id")
    val client_id: String = "",
    @SerializedName(value = "con_short_id")
    val con_short_id: Long = 0,
    @SerializedName(value = "im_user_id_list")
    val im_user_id_list: List<Long> = listOf()
)

/*
 * Request body pairing a room_id with an action string; both are required and non-null.
 */
package com.bytedance.android.xr.xrsdk_api.model

data class ShowNoticeRequest(
    val room_id: String,
    val action: String
)

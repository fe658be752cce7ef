/*
 * Same shape as the V2 request minus status; call_type defaults to null.
 */
package com.bytedance.android.xr.xrsdk_api.model

data class PatchVoipTypeRequest(
    val call_id: Long?,
    val im_user_id: Long,
    val type: Int,
    val call_type: Int? = null
)

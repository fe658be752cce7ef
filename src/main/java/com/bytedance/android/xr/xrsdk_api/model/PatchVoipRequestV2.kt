/*
 * Request body whose status and call_type default to null when omitted.
 */
package com.bytedance.android.xr.xrsdk_api.model

data class PatchVoipRequestV2(
    val call_id: Long?,
    val im_user_id: Long,
    val type: Int,
    val status: Int? = null,
    val call_type: Int? = null
)

/*
 * Request body with a nullable call_id and a required, non-null im_user_id.
 */
package com.bytedance.android.xr.xrsdk_api.model

data class PullVoipRequest(
    val call_id: Long?,
    val im_user_id: Long
)

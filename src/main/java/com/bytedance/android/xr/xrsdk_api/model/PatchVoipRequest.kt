/*
 * Holds call_id, im_user_id, type and status; only status has a default, null.
 */
package com.bytedance.android.xr.xrsdk_api.model

data class PatchVoipRequest (
    public val call_id : Long?,
    public val im_user_id : Long,
    public val type : Int,
    public val status : Int? = null,
)

/*
 * Gson holder for two optional payloads, a toast body and a stop-ring body, each null by default.
 */
package com.bytedance.android.xr.xrsdk_api.model

import com.google.gson.annotations.SerializedName

data class CmdData(@SerializedName("toast_body")
                   var toast_body: ToastBody? = null,
                   @SerializedName("stop_ring_body")
                   var stop_ring_body: StopRingBody? = null
)

/*
 * Gson body pairing a call id with a sequence id; both fields are private and default to zero.
 */
package com.bytedance.android.xr.xrsdk_api.model

import com.google.gson.annotations.SerializedName

data class AckVoipRequest(
        @SerializedName("call_id")
        private val callID: Long = 0,
        @SerializedName("sequence_id")
        private val sequenceID: Long = 0
)

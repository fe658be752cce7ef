/*
 * Wraps a private item list that Gson serializes under the items key.
 */
package com.bytedance.android.xr.xrsdk_api.model

import com.google.gson.annotations.SerializedName

data class SubmitHighValueRequest(
    @SerializedName("items")
    private val itemList: List<HighValueSubmitItem>
)

/*
 * Gson model for the interact entrance response, holding the item list read from "data".
 */
package com.bytedance.android.live.broadcast.api.model

import com.google.gson.annotations.SerializedName

data class InteractEntranceResponse (
    @SerializedName("data")
    val data: List<InteractItem>
)

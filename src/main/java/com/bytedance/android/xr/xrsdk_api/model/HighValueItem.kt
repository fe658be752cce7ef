/*
 * Gson entry naming one item by id and type; the type falls back to "special".
 */
package com.bytedance.android.xr.xrsdk_api.model

import com.google.gson.annotations.SerializedName

data class HighValueItem(@SerializedName("id")
                         var id: String = "",
                         @SerializedName("type")
                         var type: String = "special"
)

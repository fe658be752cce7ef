package com.ss.android.ugc.vcd

import com.google.gson.annotations.SerializedName

/**
 * Gson model. Both fields may be null after parsing.
 */
data class UrlStruct (
    @SerializedName("uri") val uri: String? = "",
    @SerializedName("url_list") val urlList: Array<String>? = null
)

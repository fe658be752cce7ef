package com.ss.android.ugc.vcd

import com.google.gson.annotations.SerializedName

/**
 * Gson model. Both fields may be null after parsing.
 */
data class UrlStruct (
    @SerializedName("uri") val uri: String? = "",
    @SerializedName("url_list") val urlList: Array<String>? = null
) {
    /** Compares the url lists by content, as the generated hashCode does. */
    override fun equals(other: Any?) = other is UrlStruct && uri == other.uri && urlList.contentEquals(other.urlList)
}

package com.bytedance.android.ec.host.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A picture of the shop: its uri and the urls it can be fetched from, best first. */
data class ECUrlModel(
    @SerializedName("uri") var uri: String? = null,
    @SerializedName("url_list") var urlList: List<String>? = null
) : Serializable

/*
 * Groupon sale tag read through Gson: a numeric type with its text, both nullable and mutable
 * after parsing.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiGrouponSaleTagStruct(
    @SerializedName("tag_type")
    var tagType: Int? = null,
    @SerializedName("tag_content")
    var tagContent: String? = null) : Serializable

/*
 * Gson-mapped POI detail block: a head title, an end title and a detail info URL, each null when
 * its JSON key is absent.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiDetailInfoStruct(
    @SerializedName("head_title")
    val headTitle: String? = null,
    @SerializedName("end_title")
    val endTitle: String? = null,
    @SerializedName("detail_info_url")
    val detailInfoUrl: String? = null) : Serializable

package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

/** A search's answer: the places found. */
class PoiSearchResult : BaseResponse() {
    @SerializedName("poi_list")
    @JvmField
    var poiList: List<PoiStruct>? = null
}

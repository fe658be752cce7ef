package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

/** A place's detail page: its info line, its hotel facilities and its theme tags (each tag's type is the label of its theme videos). */
class PoiDetailResponse : BaseResponse() {
    @SerializedName("detail_info")
    @JvmField
    var detailInfo: PoiDetailInfoStruct? = null

    @SerializedName("tags")
    @JvmField
    var tags: List<PoiTagStruct>? = null

    @SerializedName("hotel_facilities")
    @JvmField
    var hotelFacilities: List<PoiHotelFacilityStruct>? = null
}

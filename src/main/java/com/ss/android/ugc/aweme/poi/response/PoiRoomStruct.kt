package com.ss.android.ugc.aweme.poi.response

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.poi.model.PoiSpu

/** A place's rooms to book. */
data class PoiRoomStruct(
        @SerializedName("spu_list")
        @JvmField
        var poiSpuList: List<PoiSpu> = emptyList()
)

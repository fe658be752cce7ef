package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A room (product) that a place offers to book: its name and price. */
class PoiSpu : Serializable {
    @SerializedName("name")
    @JvmField
    var name: String? = null
    @SerializedName("price")
    @JvmField
    var price: String? = null
}

/*
 * Hotel facility entry read from JSON, holding a name and an icon; either may be null.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiHotelFacilityStruct(
    @SerializedName("name")
    val name: String?,
    @SerializedName("icon")
    val icon: String?) : Serializable

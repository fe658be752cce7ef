/*
 * Wraps the item_ext object of a POI's extension JSON; it stays null when absent.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiExtJsonStruct(
    @SerializedName("item_ext")
    var poiItemExtStruct: PoiItemExtStruct? = null) : Serializable

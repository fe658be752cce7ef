/*
 * Maps three JSON keys onto PoiItemExtStruct, and every one has a default, so a no-argument
 * constructor exists and missing keys stay null or an empty string.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class PoiItemExtStruct(
        @SerializedName("anchor_guide")
        var anchorGuideStruct: AnchorGuideStruct? = null,
        @SerializedName("anchor_suffix")
        var anchorSuffixStruct: AnchorSuffixStruct? = null,
        @SerializedName("poi_detail_explore_url")
        var detailExploreUrl: String = ""
) : Serializable {
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

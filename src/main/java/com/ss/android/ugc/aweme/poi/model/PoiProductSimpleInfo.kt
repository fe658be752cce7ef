/*
 * Carries lowest_price and title as strings; both default to empty, so the no-argument constructor
 * leaves absent keys empty, not null.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class PoiProductSimpleInfo(
    @SerializedName("lowest_price")
    val lowestPrice: String = "",
    @SerializedName("title")
    val title: String = ""
): Serializable {
    companion object {
        @JvmStatic var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

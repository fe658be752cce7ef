/*
 * Wraps the product_merges list; its empty ArrayList default gives a no-argument constructor, so
 * Gson keeps an empty list when the key is absent.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class PoiProductList(
    @SerializedName("product_merges")
    val multiProduct : List<PoiProduct> = ArrayList<PoiProduct>()): Serializable {
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Holds a POI's product shelf, read by Gson: an entry info object and a list of products, both
 * null when absent; the class is Serializable.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class PoiSpuShelf(
    @SerializedName("spu_list_entry")
    val moreInfo: PoiMoreInfo? = null,
    @SerializedName("product_merges")
    val poiMultiSpuProduct: List<PoiProduct>? = null,
) : Serializable {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

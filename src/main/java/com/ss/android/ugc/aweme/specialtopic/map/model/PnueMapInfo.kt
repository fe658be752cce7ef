/*
 * A Gson model for two JSON keys, "ncov_image_url" and "ncov_string_list"; both properties default
 * to null.
 */
package com.ss.android.ugc.aweme.specialtopic.map.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

data class PnueMapInfo(
    @SerializedName("ncov_image_url") @JvmField var ncovImageUrl: List<Any>? = null,
    @SerializedName("ncov_string_list") @JvmField var ncovStringList: NcovStringList? = null
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

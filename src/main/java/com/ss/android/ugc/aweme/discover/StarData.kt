/*
 * Wraps the list read from the JSON key reports, and the data class gives it value equality over
 * that list.
 */
package com.ss.android.ugc.aweme.discover

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

data class StarData(
    @SerializedName("reports")
    @JvmField
    val data: List<StarReport>
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

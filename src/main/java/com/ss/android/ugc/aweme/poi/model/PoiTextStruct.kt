/*
 * Holds one piece of text read by Gson along with an integer highlight value that defaults to 0;
 * as a data class it compares and copies by both fields.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class PoiTextStruct(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("highlight")
    var highlight: Int = 0
) : Serializable {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

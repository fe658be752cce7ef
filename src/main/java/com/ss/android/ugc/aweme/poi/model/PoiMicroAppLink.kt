/*
 * Pairs content with content_url, both nullable and with no defaults, so Gson gets no no-argument
 * constructor and leaves any missing key null.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class PoiMicroAppLink(
    @SerializedName("content")
    val content: String?,
    @SerializedName("content_url")
    val contentUrl: String?
) : Serializable {
    companion object {
        @JvmStatic var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Gson model of the latest-update-video reply, with the JSON field data mapped to a nullable list.
 */
package com.ss.android.ugc.aweme.im.sdk.feedupdate

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.api.BaseResponse

class LatestUpdateVideoResponse : BaseResponse() {
    /**
     * This stays null when the field is missing or null, so readers must null-check it.
     */
    @SerializedName("data")
    var latestUpdateVideoList: List<LatestUpdateVideo>? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun toString(): String {
        val proxy =
            PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 120628)
        // Unless a patch supplies the string, the text embeds the whole list, so its length grows
        // with the number of videos.
        return if (proxy.isSupported) proxy.result as String else "LatestUpdateVideoResponse(latestUpdateVideoList=$latestUpdateVideoList)"
    }
}

/*
 * Gson fills videoCovers from the JSON "video_covers" array, and the field stays null when that
 * key is absent.
 */
package com.ss.android.ugc.aweme.profile.cover.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.profile.model.VideoCover

class CoverListResponse : BaseResponse() {
    @JvmField
    @SerializedName("video_covers")
    var videoCovers: MutableList<VideoCover>? = null
}

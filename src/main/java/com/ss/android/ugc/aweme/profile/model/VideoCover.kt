/*
 * Describes a video cover through three nullable JSON fields: an offset, a video id and the Video
 * itself, each staying null when absent.
 */
package com.ss.android.ugc.aweme.profile.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.feed.model.Video
import java.io.Serializable

class VideoCover : Serializable{

    @SerializedName("offset")
    var offset: Int? = null

    @SerializedName("video_id")
    var videoId: String? = null

    @SerializedName("video")
    var video: Video? = null

}

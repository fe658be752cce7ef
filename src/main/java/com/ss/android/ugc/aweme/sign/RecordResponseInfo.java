/*
 * Gson response model that holds a cover and a video address, read from the "cover" and "video"
 * JSON keys, plus a video id.
 */
package com.ss.android.ugc.aweme.sign;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.model.UrlModel;

public class RecordResponseInfo extends BaseResponse {
    @SerializedName("cover")
    UrlModel cover;
    @SerializedName("video")
    UrlModel video;
    /**
     * Unlike cover and video, this field has no SerializedName, so its JSON name depends on how
     * Gson is set up; setVideoId can fill it after parsing.
     */
    private String videoId;

    public UrlModel getCover() {
        return cover;
    }

    public UrlModel getVideo() {
        return video;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setCover(UrlModel cover) {
        this.cover = cover;
    }

    public void setVideo(UrlModel video) {
        this.video = video;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}

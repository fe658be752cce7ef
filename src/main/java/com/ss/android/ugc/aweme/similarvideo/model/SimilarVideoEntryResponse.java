/*
 * Gson model for the similar-video entry check returned by hasSimilarVideo, holding a display flag
 * and a cover image.
 */
package com.ss.android.ugc.aweme.similarvideo.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.model.UrlModel;

public final class SimilarVideoEntryResponse extends BaseResponse {

    @SerializedName("display")
    public boolean display;

    @SerializedName("cover")
    public UrlModel cover;
}

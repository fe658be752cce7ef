/*
 * Carries a list of items that Gson reads from the "aweme_list" key of a response.
 */
package com.ss.android.ugc.aweme.feed.model.poi;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import java.util.List;

/** One page of a place's theme videos. */
public class PoiThemeFeedResponse extends BaseResponse {
    @SerializedName("aweme_list")
    private List<Aweme> poiAwemeList;

    /**
     * Null when the response has no "aweme_list" key, so check it before use.
     */
    public List<Aweme> getPoiAwemeList() {
        return poiAwemeList;
    }
}

package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/** An item's promotion (ad) status: the page to open for promoting it. */
public class AwemeAdStatus extends BaseResponse {
    @SerializedName("url") public String url;
}

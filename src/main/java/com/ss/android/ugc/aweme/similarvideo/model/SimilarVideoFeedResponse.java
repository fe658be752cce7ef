/*
 * One page of similar videos from the feed endpoint: the items, whether more exist, the offset
 * that SimilarVideoListModel sends for the next page, and log data.
 */
package com.ss.android.ugc.aweme.similarvideo.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.app.api.RequestIdHolder;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.ArrayList;

public final class SimilarVideoFeedResponse extends BaseResponse implements RequestIdHolder {

    @SerializedName("aweme_list")
    public ArrayList<Aweme> awemeList;

    @SerializedName("has_more")
    public boolean hasMore;

    @SerializedName("offset")
    public int offset;
    @SerializedName("log_pb")
    public LogPbBean logPb;
    /**
     * Not mapped by SerializedName; SimilarVideoListModel reads it through getRequestId on a
     * refresh.
     */
    String requestId;

    @Override
    public final String getRequestId() {
        return requestId;
    }

    @Override
    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}

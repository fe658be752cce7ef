package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import java.util.List;

/** A page of a feed as the feed api answers: the items, the paging cursors and the request's ids. */
public class FeedItemList extends BaseResponse implements Cloneable {
    @SerializedName("aweme_list") public List<Aweme> items;
    @SerializedName("has_more") public int hasMore;
    @SerializedName("max_cursor") public long maxCursor;
    @SerializedName("min_cursor") public long minCursor;
    @SerializedName("log_pb") public LogPbBean logPb;
    @SerializedName("request_id") private String requestId;

    public List<Aweme> getItems() { return items; }

    /** The request's id: as sent, else the impression id of its log_pb. */
    public String getRequestId() {
        if (requestId != null && !requestId.isEmpty()) return requestId;
        return logPb == null ? null : logPb.getImprId();
    }

    public boolean isHasMore() { return hasMore == 1; }

    /** A copy of this page that shares its items until it is given its own. */
    @Override
    public FeedItemList clone() {
        try {
            return (FeedItemList) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}

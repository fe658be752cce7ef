package com.ss.android.ugc.aweme.challenge.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.List;

/** A page of a challenge's videos: has_more is 1 while more pages are left, from cursor on. */
public class ChallengeAwemeList extends BaseResponse {
    @SerializedName("aweme_list")
    public List<Aweme> items;

    @SerializedName("cursor")
    public long cursor;

    @SerializedName("has_more")
    public int hasMore;

    @SerializedName("log_pb")
    public LogPbBean logPb;

    public boolean isHasMore() {
        return hasMore == 1;
    }

    /** The request's id: the impression id of its log_pb, null without one. */
    public String getRequestId() {
        return logPb == null ? null : logPb.getImprId();
    }
}

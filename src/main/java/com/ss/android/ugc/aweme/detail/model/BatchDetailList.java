package com.ss.android.ugc.aweme.detail.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import java.util.List;

/** The awemes the batch detail api answers for a list of ids, with the request's ids. */
public class BatchDetailList extends BaseResponse {
    @SerializedName("aweme_details") public List<Aweme> items;
    @SerializedName("request_id") private String requestId;
    @SerializedName("log_pb") private LogPbBean logPbBean;

    public String getRequestId() { return requestId; }

    public LogPbBean getLogPbBean() { return logPbBean; }
}

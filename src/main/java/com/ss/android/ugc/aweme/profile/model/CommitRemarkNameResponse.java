package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/** The answer to setting a remark name: the name the server keeps for the user. */
public class CommitRemarkNameResponse extends BaseResponse {
    @SerializedName("remark_name")
    public String remarkName;
}

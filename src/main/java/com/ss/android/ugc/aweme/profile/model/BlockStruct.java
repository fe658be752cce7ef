package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/** The answer to a block or unblock: the relation's block status afterwards (1 blocked, 0 not). */
public class BlockStruct extends BaseResponse {
    @SerializedName("block_status")
    public int blockStatus;
}

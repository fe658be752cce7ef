package com.ss.android.ugc.aweme.comment.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/** The answer to a posted comment: the comment as the server keeps it. */
public class CommentResponse extends BaseResponse {
    @SerializedName("comment") public Comment comment;
}

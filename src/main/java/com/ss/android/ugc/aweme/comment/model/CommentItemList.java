package com.ss.android.ugc.aweme.comment.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

/** A page of a video's comments; cursor is where the next page starts, total counts them all. */
public class CommentItemList extends BaseResponse {
    @SerializedName("comments") public List<Comment> comments;
    @SerializedName("cursor") public long cursor;
    @SerializedName("has_more") public int hasMore;
    @SerializedName("total") public long total;
}

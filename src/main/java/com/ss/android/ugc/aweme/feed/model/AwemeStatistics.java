/*
 * Holds three counters that Gson reads from JSON, and a missing key leaves its counter at 0.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** Counters of a feed item. */
public class AwemeStatistics implements Serializable {
    @SerializedName("digg_count") private long diggCount;
    @SerializedName("comment_count") private long commentCount;
    @SerializedName("share_count") private long shareCount;

    public long getDiggCount() { return diggCount; }
    public long getCommentCount() { return commentCount; }
    /**
     * The comment count is the only counter with a setter, so it alone can change after loading.
     */
    public void setCommentCount(long commentCount) { this.commentCount = commentCount; }
    public long getShareCount() { return shareCount; }
}

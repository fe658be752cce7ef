package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** Counters of a feed item. */
public class AwemeStatistics implements Serializable {
    @SerializedName("digg_count") private long diggCount;

    public long getDiggCount() { return diggCount; }
}

package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** Visibility state of a feed item. */
public class AwemeStatus implements Serializable {
    @SerializedName("is_delete") private boolean delete;
    @SerializedName("is_prohibited") private boolean prohibited;
    @SerializedName("self_see") private boolean selfSee;
    /** Whether the author lets the video be recommended to others. */
    @SerializedName("allow_recommend") private boolean allowRecommend = true;

    public boolean isDelete() { return delete; }
    public boolean isProhibited() { return prohibited; }
    public boolean isSelfSee() { return selfSee; }
    public void setSelfSee(boolean selfSee) { this.selfSee = selfSee; }
    public boolean getAllowRecommend() { return allowRecommend; }
}

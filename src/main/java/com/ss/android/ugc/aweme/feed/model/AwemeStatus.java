package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** Visibility state of a feed item. */
public class AwemeStatus implements Serializable {
    @SerializedName("is_delete") private boolean delete;
    @SerializedName("is_prohibited") private boolean prohibited;
    @SerializedName("self_see") private boolean selfSee;

    public boolean isDelete() { return delete; }
    public boolean isProhibited() { return prohibited; }
    public boolean isSelfSee() { return selfSee; }
}

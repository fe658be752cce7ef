package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;

/** The follow relation with one user after a follow action: both directions and the contact name. */
public class FollowStatus {
    public String userId;
    @SerializedName("follow_status") public int followStatus;
    @SerializedName("follower_status") public int followerStatus;
    @SerializedName("contact_name") public String contactName;
    /** Set when the status went from or to "not following", as opposed to a change between kinds of follow. */
    public boolean isFollowChange;

    public FollowStatus() {
    }

    public FollowStatus(String userId, int followStatus) {
        this.userId = userId;
        this.followStatus = followStatus;
    }
}

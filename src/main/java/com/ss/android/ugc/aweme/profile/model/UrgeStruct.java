package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The account's nudges to post, as its user data carries them: how many are not read yet. */
public class UrgeStruct implements Serializable {
    @SerializedName("urge_unread_count") private long urgeUnreadCount;

    public long getUrgeUnreadCount() { return urgeUnreadCount; }
    public void setUrgeUnreadCount(long urgeUnreadCount) { this.urgeUnreadCount = urgeUnreadCount; }
}

package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

/** A user that a user search found. */
public class SearchUser {
    @SerializedName("user_info")
    private User user = new User();

    /** The ranges of the nickname, the remark name and the unique id that match the search's word. */
    @SerializedName("position")
    public List<Position> position;
    @SerializedName("remark_position")
    public List<Position> remarkPosition;
    @SerializedName("uniqid_position")
    public List<Position> uniqidPosition;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
